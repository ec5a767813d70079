package adapter

import quickadapter.ItemAdapter

public interface PositionFactory {

    /**
     * Star projections let this accept an ItemAdapter of any type arguments.
     */
    public fun createPosition(baseQuickAdapter: ItemAdapter<*, *>): PositionAction
}
