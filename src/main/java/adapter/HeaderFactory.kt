package adapter

import quickadapter.ItemAdapter

public interface HeaderFactory {

    /**
     * Star projections let this accept an ItemAdapter of any type arguments.
     */
    public fun createHeader(baseQuickAdapter: ItemAdapter<*, *>): Header
}
