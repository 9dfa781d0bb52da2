/*
 * Wraps a single optional BindingState in a mutable data class.
 */
package com.valvavia.sly.androidtv.bean

data class UserBindingState(var binding_state: BindingState? = null)
