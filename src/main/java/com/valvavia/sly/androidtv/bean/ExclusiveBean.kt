/*
 * Carries an image reference and a color string, and either one may be null.
 */
package com.valvavia.sly.androidtv.bean

/**
 * 独家体验Bean
 */
class ExclusiveBean {
    var image: String? = null
    var color: String? = null
}
