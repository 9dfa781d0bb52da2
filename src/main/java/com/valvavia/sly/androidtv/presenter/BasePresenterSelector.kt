package com.valvavia.sly.androidtv.presenter

import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

/**
 * Picks a row's presenter by the row's class. A ListRow goes to the row presenter registered for
 * the presenter of its items, so rows of different cards can be drawn differently.
 */
open class BasePresenterSelector : PresenterSelector() {

    private val presenters = LinkedHashMap<Class<*>, Presenter>()
    private val listRowPresenters = LinkedHashMap<Class<*>, Presenter>()

    /** shadow: whether the row's items cast leanback's shadow. */
    fun setupListRowPresenter(presenter: ListRowPresenter, shadow: Boolean) {
        presenter.shadowEnabled = shadow
    }

    fun addPresenter(itemClass: Class<*>, presenter: Presenter) {
        presenters[itemClass] = presenter
    }

    /** Rows of rowClass whose items itemPresenterClass draws get presenter. */
    fun addListRowPresenter(rowClass: Class<out ListRow>, presenter: Presenter, itemPresenterClass: Class<out Presenter>) {
        listRowPresenters[itemPresenterClass] = presenter
        presenters.getOrPut(rowClass) { presenter }
    }

    override fun getPresenter(item: Any?): Presenter? {
        if (item is ListRow) {
            val adapter = item.adapter
            val itemPresenter = if (adapter != null && adapter.size() > 0) adapter.getPresenter(adapter.get(0)) else null
            itemPresenter?.let { p -> listRowPresenters[p.javaClass]?.let { return it } }
        }
        var cls: Class<*>? = item?.javaClass
        while (cls != null) {
            presenters[cls]?.let { return it }
            cls = cls.superclass
        }
        return null
    }

    override fun getPresenters(): Array<Presenter> =
        (presenters.values + listRowPresenters.values).distinct().toTypedArray()
}
