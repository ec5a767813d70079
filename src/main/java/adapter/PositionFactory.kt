package adapter

import com.chad.library.adapter.base.BaseQuickAdapter

public interface PositionFactory {

    /**
     * Star projections let this accept a BaseQuickAdapter of any type arguments.
     */
    public fun createPosition(baseQuickAdapter: BaseQuickAdapter<*, *>): PositionAction
}
