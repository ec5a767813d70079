package app.di3;

import android.content.Context;

import checks.ProvisionChecks;
import inject.FactoryContract;
import permissions.PermissionUtil;

public final class PicassoFactory implements FactoryContract<PermissionUtil> {
    public static PermissionUtil provide(AppModule instance, Context javaContext) {
        // instance must be non-null; javaContext goes to providePermissionUtil unchanged.
        return ProvisionChecks.checkNotNull(instance.providePermissionUtil(javaContext));
    }
}
