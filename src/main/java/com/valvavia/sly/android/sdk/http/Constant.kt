/*
 * Each base URL getter calls host() again on every read, so the system property is checked each
 * time a URL is fetched; the API paths below are plain strings that host() never rewrites.
 */
package com.valvavia.sly.android.sdk.http

/**
 * The SDK's hosts and paths. The JVM system property "sly.backend" (for example
 * "http://127.0.0.1:8080") takes the place of every host; unset, the hosts below stay.
 */
object Constant {

    /**
     * Keeps the backend's scheme, host and port, then adds the path and query of url.
     */
    private fun host(url: String): String {
        val backend = System.getProperty("sly.backend") ?: return url
        return backend + url.substringAfter("://").let { if (it.contains('/')) "/" + it.substringAfter('/') else "" }
    }

    val PRO_BASE_URL get() = host("https://sdk.cloudplay.example")
    val PRE_BASE_URL get() = host("https://sdk-pre.cloudplay.example")
    val QA_BASE_URL get() = host("https://sdk-qa.cloudplay.example")
    val DEV_BASE_URL get() = host("https://sdk-dev.cloudplay.example")

    val PRO_DSSP_URL get() = host("https://dssp.example/?opt=put&type=json")
    val QA_DSSP_URL get() = host("https://dssp-test.example/?opt=put&type=json")

    /** The remote-PC session's socket (PgSocketManager). */
    val PG_SOCKET_URL get() = host("wss://sdk.cloudplay.example/pg/socket").replaceFirst("http", "ws")

    val GAME_SDK_VB_SAVE = "/api/sdk/v1/vb/save"
    val GAME_SDK_VB_GET = "/api/sdk/v1/vb/get"
    val GAME_SDK_GM_GETARCHIVE = "/api/sdk/v1/gm/getArchive"
    val GAME_SDK_GM_SAVEARCHIVE = "/api/sdk/v1/gm/saveArchive"
    val GAME_SDK_GM_CONNECT = "/api/sdk/v1/gm/connect"
    val GAME_SDK_GM_GETVIEWURL = "/api/sdk/v1/gm/getViewUrl"
    val GAME_SDK_GM_SHANK_ADD = "/api/sdk/v1/gm/shank/add"
    val GAME_SDK_GM_SHANK_DEL = "/api/sdk/v1/gm/shank/del"
    val GAME_SDK_CONFIG_LIST = "/api/sdk/v1/config/list"
    val GAME_SDK_GF = "/api/sdk/v1/gf/list"
    val GAME_SDK_GF_USE = "/api/sdk/v1/gf/use"
}
