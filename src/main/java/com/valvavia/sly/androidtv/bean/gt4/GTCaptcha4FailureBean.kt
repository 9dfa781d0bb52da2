/*
 * Holds a captcha failure's code and message, both starting empty, plus an optional description.
 */
package com.valvavia.sly.androidtv.bean.gt4

class GTCaptcha4FailureBean {
     var desc: Description? = null
     var code: String? = ""
     var msg: String? = ""

    data class Description(
         var description: String? = null
    )
}
