/*
 * Wraps the home screen layout in a typed holder of its views. inflate inflates LayoutIds.home
 * detached, optionally adds the result to the parent, and hands it to bind. bind looks up every
 * required child by id in a fixed order, binds the included header through IncludedHeaderBinding,
 * and only then calls the private constructor. Inside a labeled block, the first lookup that
 * returns null jumps to one shared error path, which uses the id still held in a local variable to
 * name the missing view. The root, a DmSwipeRefreshLayout, also serves as the refreshLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.legacy.LayoutIds;
import app.legacy.ViewIds;

import br.com.jalvirel.gastro.modules.bridge.checkout.CartShortcutButtonHolder;
import br.com.jalvirel.gastro.modules.bridge.home.actionbutton.FloatingActionButtonHolder;
import br.com.jalvirel.gastro.modules.bridge.ui.LegacyComposeView;
import br.com.jalvirel.gastro.modules.filter.components.FilterItem;
import br.com.jalvirel.gastro.modules.foundation.ui.list.DmSwipeRefreshLayout;
import br.com.jalvirel.gastro.modules.highlights.permanent.list.HighlightBadgeList;
import br.com.jalvirel.gastro.modules.highlights.seasonal.list.HighlightBannerList;
import br.com.jalvirel.gastro.modules.home.components.FiltersButton;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and set once by the private constructor, which only bind calls after
 * all lookups succeed, so a returned instance never holds a null view.
 */
public final class HomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind casts and stores again in refreshLayout,
   * so both fields refer to one view.
   */
  @NonNull
  private final DmSwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Bound from ViewIds.homeTitleText, not from an id named after the field; titleLabel further
   * down is a separate view from ViewIds.titleLabel.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView promoCard;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Not a view but a nested binding: bind finds the included root at ViewIds.headerInclude and
   * passes it to IncludedHeaderBinding.bind, which handles that layout's own children.
   */
  @NonNull
  public final IncludedHeaderBinding headerInclude;

  @NonNull
  public final LegacyComposeView legacyComposeTop;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final FiltersButton filtersButton;

  @NonNull
  public final FloatingActionButtonHolder actionButton;

  @NonNull
  public final HighlightBadgeList badgeList;

  @NonNull
  public final HighlightBannerList bannerList;

  /**
   * Declared as plain View, so whatever view class sits at ViewIds.dividerView is accepted without
   * a cast failure.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final CartShortcutButtonHolder cartShortcut;

  @NonNull
  public final LegacyComposeView legacyComposeMiddle;

  @NonNull
  public final LegacyComposeView legacyComposeBottom;

  @NonNull
  public final FilterItem filterItem;

  /**
   * The three RecyclerViews share one type, so the constructor cannot tell them apart; only the
   * argument order in bind decides which list lands in which field.
   */
  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final RecyclerView thirdRecycler;

  @NonNull
  public final ConstraintLayout firstSectionLayout;

  @NonNull
  public final ConstraintLayout secondSectionLayout;

  @NonNull
  public final ConstraintLayout thirdSectionLayout;

  /**
   * This is the AppCompat SearchView, not the android.widget one, so code that handles it must use
   * the androidx class.
   */
  @NonNull
  public final SearchView searchView;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot return the same
   * DmSwipeRefreshLayout.
   */
  @NonNull
  public final DmSwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final TextView deliveryLabel;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView footerLabel;

  /**
   * Private and only reached from bind, which passes the views positionally; many parameters share
   * a type (several TextViews, ConstraintLayouts and LegacyComposeViews), so reordering arguments
   * here or in bind would still compile but wire views to the wrong fields.
   */
  private HomeBinding(@NonNull DmSwipeRefreshLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout frameContainer, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView titleText, @NonNull CardView promoCard,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull IncludedHeaderBinding headerInclude, @NonNull LegacyComposeView legacyComposeTop,
      @NonNull NestedScrollView scrollContent, @NonNull FiltersButton filtersButton,
      @NonNull FloatingActionButtonHolder actionButton, @NonNull HighlightBadgeList badgeList,
      @NonNull HighlightBannerList bannerList, @NonNull View dividerView,
      @NonNull AppCompatImageView logoImage, @NonNull CartShortcutButtonHolder cartShortcut,
      @NonNull LegacyComposeView legacyComposeMiddle, @NonNull LegacyComposeView legacyComposeBottom,
      @NonNull FilterItem filterItem, @NonNull RecyclerView firstRecycler,
      @NonNull RecyclerView secondRecycler, @NonNull RecyclerView thirdRecycler,
      @NonNull ConstraintLayout firstSectionLayout, @NonNull ConstraintLayout secondSectionLayout,
      @NonNull ConstraintLayout thirdSectionLayout, @NonNull SearchView searchView,
      @NonNull DmSwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull LinearLayout linearContainer, @NonNull TextView titleLabel,
      @NonNull TextView subtitleLabel, @NonNull TextView priceLabel,
      @NonNull TextView distanceLabel, @NonNull TextView ratingLabel,
      @NonNull TextView deliveryLabel, @NonNull TextView emptyLabel, @NonNull Button retryButton,
      @NonNull TextView footerLabel) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.frameContainer = frameContainer;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.promoCard = promoCard;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.coordinator = coordinator;
    this.headerInclude = headerInclude;
    this.legacyComposeTop = legacyComposeTop;
    this.scrollContent = scrollContent;
    this.filtersButton = filtersButton;
    this.actionButton = actionButton;
    this.badgeList = badgeList;
    this.bannerList = bannerList;
    this.dividerView = dividerView;
    this.logoImage = logoImage;
    this.cartShortcut = cartShortcut;
    this.legacyComposeMiddle = legacyComposeMiddle;
    this.legacyComposeBottom = legacyComposeBottom;
    this.filterItem = filterItem;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.thirdRecycler = thirdRecycler;
    this.firstSectionLayout = firstSectionLayout;
    this.secondSectionLayout = secondSectionLayout;
    this.thirdSectionLayout = thirdSectionLayout;
    this.searchView = searchView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.linearContainer = linearContainer;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.priceLabel = priceLabel;
    this.distanceLabel = distanceLabel;
    this.ratingLabel = ratingLabel;
    this.deliveryLabel = deliveryLabel;
    this.emptyLabel = emptyLabel;
    this.retryButton = retryButton;
    this.footerLabel = footerLabel;
  }

  @Override
  @NonNull
  public DmSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates LayoutIds.home and binds it. parent supplies layout parameters even when
   * attachToParent is false; if attachToParent is true, parent must be non-null or addView throws
   * a NullPointerException.
   */
  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than parent, which bind needs in order to cast it to DmSwipeRefreshLayout; attaching happens
    // separately below.
    View root = inflater.inflate(LayoutIds.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view makes bind throw here, after root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Resolves each required view under rootView and fails with a NullPointerException naming the
   * first absent id; rootView must be the root of the home layout, since it is cast to
   * DmSwipeRefreshLayout.
   */
  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was
    // missing, which the error message below needs.
    int id;
    // Labeled block used as a forward jump: a break skips the constructor call and lands on the
    // shared error path, so no check needs a message of its own.
    missingId: {
      id = ViewIds.appBar;
      // findChildViewById searches the views under rootView, and its generic result is cast to the
      // declared type on assignment, so a view of another class at this id raises
      // ClassCastException instead of returning null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.homeTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.promoCard;
      CardView promoCard = ViewBindings.findChildViewById(rootView, id);
      if (promoCard == null) {
        break missingId;
      }

      id = ViewIds.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = ViewIds.headerInclude;
      // Fetched as plain View because only its presence is checked here; typed access comes from
      // the nested binding built next.
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws escapes
      // before the views below are checked.
      IncludedHeaderBinding binding_headerInclude = IncludedHeaderBinding.bind(headerInclude);

      id = ViewIds.legacyComposeTop;
      LegacyComposeView legacyComposeTop = ViewBindings.findChildViewById(rootView, id);
      if (legacyComposeTop == null) {
        break missingId;
      }

      id = ViewIds.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = ViewIds.filtersButton;
      FiltersButton filtersButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersButton == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      FloatingActionButtonHolder actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.badgeList;
      HighlightBadgeList badgeList = ViewBindings.findChildViewById(rootView, id);
      if (badgeList == null) {
        break missingId;
      }

      id = ViewIds.bannerList;
      HighlightBannerList bannerList = ViewBindings.findChildViewById(rootView, id);
      if (bannerList == null) {
        break missingId;
      }

      id = ViewIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.logoImage;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.cartShortcut;
      CartShortcutButtonHolder cartShortcut = ViewBindings.findChildViewById(rootView, id);
      if (cartShortcut == null) {
        break missingId;
      }

      id = ViewIds.legacyComposeMiddle;
      LegacyComposeView legacyComposeMiddle = ViewBindings.findChildViewById(rootView, id);
      if (legacyComposeMiddle == null) {
        break missingId;
      }

      id = ViewIds.legacyComposeBottom;
      LegacyComposeView legacyComposeBottom = ViewBindings.findChildViewById(rootView, id);
      if (legacyComposeBottom == null) {
        break missingId;
      }

      id = ViewIds.filterItem;
      FilterItem filterItem = ViewBindings.findChildViewById(rootView, id);
      if (filterItem == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the earliest one in this sequence is reported.
      id = ViewIds.firstRecycler;
      RecyclerView firstRecycler = ViewBindings.findChildViewById(rootView, id);
      if (firstRecycler == null) {
        break missingId;
      }

      id = ViewIds.secondRecycler;
      RecyclerView secondRecycler = ViewBindings.findChildViewById(rootView, id);
      if (secondRecycler == null) {
        break missingId;
      }

      id = ViewIds.thirdRecycler;
      RecyclerView thirdRecycler = ViewBindings.findChildViewById(rootView, id);
      if (thirdRecycler == null) {
        break missingId;
      }

      id = ViewIds.firstSectionLayout;
      ConstraintLayout firstSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstSectionLayout == null) {
        break missingId;
      }

      id = ViewIds.secondSectionLayout;
      ConstraintLayout secondSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionLayout == null) {
        break missingId;
      }

      id = ViewIds.thirdSectionLayout;
      ConstraintLayout thirdSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdSectionLayout == null) {
        break missingId;
      }

      id = ViewIds.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and id is not updated, so a root of another
      // class fails with ClassCastException, not with the missing-view error.
      DmSwipeRefreshLayout refreshLayout = (DmSwipeRefreshLayout) rootView;

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.linearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = ViewIds.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = ViewIds.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = ViewIds.distanceLabel;
      TextView distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = ViewIds.ratingLabel;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = ViewIds.deliveryLabel;
      TextView deliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLabel == null) {
        break missingId;
      }

      id = ViewIds.emptyLabel;
      TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      id = ViewIds.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = ViewIds.footerLabel;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is cast again here,
      // matching the cast that produced refreshLayout.
      return new HomeBinding((DmSwipeRefreshLayout) rootView, appBar, frameContainer, headerLayout,
          titleText, promoCard, collapsingToolbar, contentLayout, bottomLayout, coordinator,
          binding_headerInclude, legacyComposeTop, scrollContent, filtersButton, actionButton,
          badgeList, bannerList, dividerView, logoImage, cartShortcut, legacyComposeMiddle,
          legacyComposeBottom, filterItem, firstRecycler, secondRecycler, thirdRecycler,
          firstSectionLayout, secondSectionLayout, thirdSectionLayout, searchView, refreshLayout,
          toolbar, linearContainer, titleLabel, subtitleLabel, priceLabel, distanceLabel,
          ratingLabel, deliveryLabel, emptyLabel, retryButton, footerLabel);
    }
    // Only reached through a break, so id holds the failing lookup's id; getResourceName turns it
    // into the full resource name, so a missing toolbar, for example, is reported by the name of
    // ViewIds.toolbar rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to signal a required view that the layout lacks; callers of
    // bind and inflate see it directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
