/*
 * Empty class with no members or state.
 */
package com.valvavia.sly.androidtv.presenter

class Footer
