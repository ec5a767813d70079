package adapter

import com.chad.library.adapter.base.BaseQuickAdapter

public interface HeaderFactory {

    /**
     * Star projections let this accept a BaseQuickAdapter of any type arguments.
     */
    public fun createHeader(baseQuickAdapter: BaseQuickAdapter<*, *>): Header
}
