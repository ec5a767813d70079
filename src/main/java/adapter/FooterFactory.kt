package adapter

import quickadapter.ItemAdapter

public interface FooterFactory {

    /**
     * Star projections let this accept an ItemAdapter of any type arguments.
     */
    public fun createFooter(baseQuickAdapter: ItemAdapter<*, *>): Footer
}
