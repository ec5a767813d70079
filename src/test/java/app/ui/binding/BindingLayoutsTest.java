/*
 * Inflates each view binding under test against the app theme with Robolectric and asserts it
 * yields a root, so a layout that fails to inflate or a binding that misses a view fails its test.
 * setUp builds a fresh themed inflater and FrameLayout parent before each test. Plain layouts go
 * through check, and merge layouts go through checkMerged, which clears the shared parent. Layouts
 * holding a fragment tag, or views that only an app activity creates, are inflated through an
 * activity's LayoutInflater instead.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import br.com.jalvirel.gastro.R;
import br.com.jalvirel.gastro.modules.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Every layout a compiled binding names inflates under the app theme, and its binding finds each
 * view it looks up (bind throws NullPointerException naming the first missing one).
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    private LayoutInflater inflater;
    private FrameLayout parent;

    @Before
    public void setUp() {
        // Theme attributes used by the layouts resolve only against a theme, so the application
        // context is wrapped in AppTheme before inflating.
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        inflater = LayoutInflater.from(context);
        // A parent lets inflate compute layout params from it; normal layouts pass it with
        // attachToRoot false, so it stays empty.
        parent = new FrameLayout(context);
    }

    /**
     * inflate and bind throw on failure, so reaching this assert already proves inflation and
     * binding; it only adds that a root exists.
     */
    private static void check(ViewBinding binding) {
        assertNotNull(binding.getRoot());
    }

    /** A merge layout puts its views into the parent, which the binding then holds as its root. */
    private void checkMerged(ViewBinding binding) {
        assertSame(parent, binding.getRoot());
        // Merged views stay in the shared parent, so it is cleared before the next merge layout
        // adds its own.
        parent.removeAllViews();
    }

    @Test
    public void screenLayoutsBind() {
        // With attachToRoot false the parent only supplies layout params, and the binding's root
        // is the inflated layout itself.
        check(AddressFormBinding.inflate(inflater, parent, false));
        check(ChipGroupBinding.inflate(inflater, parent, false));
        check(ComposeContainerBinding.inflate(inflater, parent, false));
        check(CoordinatorBinding.inflate(inflater, parent, false));
        check(FormBinding.inflate(inflater, parent, false));
        check(FormFieldsBinding.inflate(inflater, parent, false));
        check(FrameTextBinding.inflate(inflater, parent, false));
        check(HomePagerBinding.inflate(inflater, parent, false));
        check(ItemDetailBinding.inflate(inflater, parent, false));
        check(ItemTextImageBinding.inflate(inflater, parent, false));
        check(LinearBinding.inflate(inflater, parent, false));
        check(ListRefreshBinding.inflate(inflater, parent, false));
        check(MenuBinding.inflate(inflater, parent, false));
        check(RatingFormBinding.inflate(inflater, parent, false));
        check(RecyclerScreenBinding.inflate(inflater, parent, false));
        check(RegistrationFormBinding.inflate(inflater, parent, false));
        check(StatsBinding.inflate(inflater, parent, false));
        check(TextInputBinding.inflate(inflater, parent, false));
        check(ActivitySuggestionsBinding.inflate(inflater, parent, false));
        check(binding.ActivityLoginBinding.inflate(inflater, parent, false));
        check(databinding.ActivityCoreBinding.inflate(inflater, parent, false));
        check(databinding.NewOrdersBinding.inflate(inflater, parent, false));
        check(databinding.ProductAdditionBinding.inflate(inflater, parent, false));
        check(HighlightsBinding.inflate(inflater, parent, false));
        check(PinCodeBinding.inflate(inflater, parent, false));
        check(ButtonDetailsBinding.inflate(inflater, parent, false));
        check(FilterSheetBinding.inflate(inflater, parent, false));
        check(CompanyHeaderBinding.inflate(inflater, parent, false));
        check(CompanyListBinding.inflate(inflater, parent, false));
        check(MaskedInputFormBinding.inflate(inflater, parent, false));
    }

    /**
     * Item and included layouts use the same inflate-and-check pattern as the screens.
     */
    @Test
    public void itemAndIncludedLayoutsBind() {
        check(CompanyCardBinding.inflate(inflater, parent, false));
        check(CouponItemBinding.inflate(inflater, parent, false));
        check(EvaluationItemBinding.inflate(inflater, parent, false));
        check(ItemCouponBinding.inflate(inflater, parent, false));
        check(NotificationItemBinding.inflate(inflater, parent, false));
        check(ProductItemBinding.inflate(inflater, parent, false));
        check(TitleItemBinding.inflate(inflater, parent, false));
        check(FooterBinding.inflate(inflater, parent, false));
        check(HeaderBinding.inflate(inflater, parent, false));
        check(IncludedHeaderBinding.inflate(inflater, parent, false));
        check(IncludedPinHeaderBinding.inflate(inflater, parent, false));
        check(IncludedRecyclerHeaderBinding.inflate(inflater, parent, false));
        check(bindings.ItemCompanyTypesBinding.inflate(inflater, parent, false));
        check(bindings.ItemLastCompanyBinding.inflate(inflater, parent, false));
        check(databinding.ConstrainedTextBinding.inflate(inflater, parent, false));
        check(databinding.CouponBannerBinding.inflate(inflater, parent, false));
        check(databinding.CustomButtomDetailsBinding.inflate(inflater, parent, false));
        check(databinding.ItemCardBinding.inflate(inflater, parent, false));
    }

    @Test
    public void mergedLayoutsBindTheirParent() {
        // These inflate methods take only a parent, since a merge layout must attach to one.
        checkMerged(HeaderBinding2.inflate(inflater, parent));
        checkMerged(TitleBinding.inflate(inflater, parent));
        checkMerged(ItemCardBinding.inflate(inflater, parent));
        checkMerged(ItemInfoBinding.inflate(inflater, parent));
        checkMerged(databinding.BadgeBinding.inflate(inflater, parent));
        checkMerged(databinding.CardGridBinding.inflate(inflater, parent));
        checkMerged(databinding.CardItemBinding.inflate(inflater, parent));
        checkMerged(databinding.CustomStepBinding.inflate(inflater, parent));
        checkMerged(databinding.HeaderBinding.inflate(inflater, parent));
        checkMerged(databinding.ValidationOrigin.inflate(inflater, parent));
        // IconTextBinding has no inflate of its own: its callers inflate the layout themselves.
        IconTextBinding iconText = IconTextBinding.bind(inflater.inflate(R.layout.icon_text, parent, false));
        // bind on the inflated view checks the view lookups the same way inflate would.
        check(iconText);
    }

    /** profile holds the order tracking map: a fragment tag, which only an activity can inflate. */
    @Test
    public void profileLayoutBindsInAnActivity() {
        // buildActivity makes the activity without running its lifecycle, so the theme can be set
        // before create runs.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.create();
        ProfileBinding profile = ProfileBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(profile.getRoot());
        // Checks that the fragment tag produced a fragment registered under R.id.map in the
        // activity's fragment manager.
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.map));
        // A second binding class over the same root must find its views in the already inflated
        // tree.
        check(ProfileBinding2.bind(profile.getRoot()));
    }

    /** These hold the app's injected views (the cart button), which only an activity of the app can create. */
    @Test
    public void injectedViewLayoutsBindInTheAppsActivity() {
        // setup runs LoginActivity through create, start and resume, and its inflater is then used
        // for these layouts.
        LayoutInflater appInflater = Robolectric.buildActivity(LoginActivity.class).setup().get().getLayoutInflater();
        // The shared parent still gives layout params here, with attachToRoot false.
        check(databinding.FragmentNewHomeBinding.inflate(appInflater, parent, false));
        check(CompanyScreenBinding.inflate(appInflater, parent, false));
        check(HomeBinding.inflate(appInflater, parent, false));
        check(databinding.FragmentProfileBinding.inflate(appInflater, parent, false));
    }

    @Test
    public void includedBindingsReachTheirToolbar() {
        FormBinding form = FormBinding.inflate(inflater, parent, false);
        // Both includes are expected to hold a view with the id toolbar, each reached through its
        // own include binding.
        assertNotNull(form.headerInclude.toolbar);
        assertNotNull(form.footerInclude.toolbar);
        // titleText must carry the id R.id.formTitle, tying the binding field to that id.
        assertEquals(R.id.formTitle, form.titleText.getId());
    }
}
