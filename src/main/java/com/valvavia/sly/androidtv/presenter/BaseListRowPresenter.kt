package com.valvavia.sly.androidtv.presenter

import androidx.leanback.widget.ListRowPresenter

/** The app's row presenter: leanback's ListRowPresenter, for the subclasses to style in initializeRowViewHolder. */
open class BaseListRowPresenter : ListRowPresenter()
