/*
 * Supplies a PermissionUtil built by AppModule.providePermissionUtil from an Android Context; the
 * context is forwarded unchanged.
 */
package app.di3;

import android.content.Context;

import app.util.ProviderUtils;
import app.factory.FactoryContract;
import permission.PermissionUtil;

public final class PicassoFactory implements FactoryContract<PermissionUtil> {
    public static PermissionUtil provide(AppModule instance, Context javaContext) {
        return ProviderUtils.checkNotNull(instance.providePermissionUtil(javaContext));
    }
}
