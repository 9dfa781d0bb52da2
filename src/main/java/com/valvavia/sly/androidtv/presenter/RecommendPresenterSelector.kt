package com.valvavia.sly.androidtv.presenter

import android.app.Activity
import androidx.leanback.widget.ListRow
import app.recommend.RecommendPair

/**
 * Maps each row item class to its presenter: ListRow rows, the RecommendPair banner row and the
 * Footer.
 */
class RecommendPresenterSelector(activity: Activity): BasePresenterSelector() {

    init {
        val listRowPresenter = CustomListRowPresenter(activity)
        setupListRowPresenter(listRowPresenter, false)
        //添加CardPresenter，CarLisdRow传入的Card的类型
        addListRowPresenter(ListRow::class.java, listRowPresenter, CustomPresenter::class.java)
        addPresenter(RecommendPair::class.java, HotBannerPresenter(activity))
        addPresenter(Footer::class.java, FooterPresenter(activity))
    }
}
