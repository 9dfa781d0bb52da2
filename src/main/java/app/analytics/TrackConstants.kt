package app.analytics

object TrackConstants {
    //日志类型
    const val LOG = "log"
    //点击类型
    const val CLICK = "click"
    //展示类型
    const val SHOW = "show"

    //层级--个人中心
    const val PERSONAL_CENTER = "个人中心"
    //游戏库
    const val GAME_LIBRARY = "游戏库"
    //首页
    const val HOME_PAGE = "首页"
    //游戏详情页
    const val GAME_DETAIL_PAGE = "游戏详细页"
}
