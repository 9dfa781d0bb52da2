/*
 * Marker interface so click handlers can be passed around as View.OnClickListener.
 */
package com.valvavia.sly.androidtv.common

import android.view.View

interface ClickListener : View.OnClickListener
