package adapter

import com.chad.library.adapter.base.BaseQuickAdapter

public interface FooterFactory {

    /**
     * Star projections let this accept a BaseQuickAdapter of any type arguments.
     */
    public fun createFooter(baseQuickAdapter: BaseQuickAdapter<*, *>): Footer
}
