/*
 * Holds a single game tag as an AdapterItem with an int id and a nullable name.
 */
package com.valvavia.sly.androidtv.bean

import com.valvavia.sly.androidtv.adapter.StBaseAdapter

class GameTagBean : StBaseAdapter.AdapterItem() {
    var id = 0
    var name: String? = null
}
