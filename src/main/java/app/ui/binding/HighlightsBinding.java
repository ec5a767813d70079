/*
 * Binds the highlights layout, whose root is a ConstraintLayout. It holds an included footer, two
 * FrameLayouts, two custom highlight header views, a cover image, a RecyclerView, a
 * SwipeRefreshLayout and six TextViews. Both inflate overloads create the layout from
 * LayoutIds.highlights and pass its root to bind. bind checks the footer first through a positive
 * if, then the rest with breaks. Every failure reaches the shared code after the labelled block,
 * which throws a NullPointerException naming the id that was last tried.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.jalvirel.gastro.modules.highlights.header.HighlightBadgeHeader;
import br.com.jalvirel.gastro.modules.highlights.header.HighlightBannerHeader;
import app.legacy.LayoutIds;
import app.legacy.ViewIds;

public final class HighlightsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds the FooterBinding built from the view under highlightsFooter; it is the first thing
     * bind resolves.
     */
    public final FooterBinding includedFooter;

    public final FrameLayout contentFrame;

    public final FrameLayout bannerFrame;

    /**
     * findChildViewById returns the view cast to the field's declared type, so a view of another
     * class at this id throws ClassCastException in bind rather than a NullPointerException.
     */
    public final HighlightBadgeHeader highlightBadge;

    public final HighlightBannerHeader highlightBanner;

    public final ImageView coverImage;

    public final TextView titleText;

    public final RecyclerView itemsList;

    /**
     * Looked up by ViewIds.refreshLayout, the same id constant ListRefreshBinding uses, not a
     * highlights-specific one.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView emptyText;

    public final TextView countText;

    /**
     * A plain TextView under highlightsFooterText, separate from the includedFooter binding.
     */
    public final TextView footerText;

    private HighlightsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FooterBinding includedFooter, @NonNull FrameLayout contentFrame,
            @NonNull FrameLayout bannerFrame, @NonNull HighlightBadgeHeader highlightBadge,
            @NonNull HighlightBannerHeader highlightBanner, @NonNull ImageView coverImage,
            @NonNull TextView titleText, @NonNull RecyclerView itemsList,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView subtitleText,
            @NonNull TextView priceText, @NonNull TextView emptyText, @NonNull TextView countText,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.includedFooter = includedFooter;
        this.contentFrame = contentFrame;
        this.bannerFrame = bannerFrame;
        this.highlightBadge = highlightBadge;
        this.highlightBanner = highlightBanner;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.itemsList = itemsList;
        this.refreshLayout = refreshLayout;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.emptyText = emptyText;
        this.countText = countText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with no parent and no attachment.
     */
    @NonNull
    public static HighlightsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HighlightsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout root. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.highlights, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HighlightsBinding bind(@NonNull View rootView) {
        // Past this block, id names the view that was not found.
        int id;
        missingId: {
            id = ViewIds.highlightsFooter;
            View includedFooter = ViewBindings.findChildViewById(rootView, id);
            // When the footer view is absent, this body is skipped and control falls to the end of
            // the labelled block with id still set to highlightsFooter. The error below then names
            // the footer just as a break would.
            if (includedFooter != null) {
                // Built before any other child is checked, so any exception from
                // FooterBinding.bind surfaces before the remaining lookups run.
                FooterBinding binding_includedFooter = FooterBinding.bind(includedFooter);
                id = ViewIds.highlightsContent;
                FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
                if (contentFrame == null) {
                    break missingId;
                }

                id = ViewIds.highlightsBannerFrame;
                FrameLayout bannerFrame = ViewBindings.findChildViewById(rootView, id);
                if (bannerFrame == null) {
                    break missingId;
                }

                id = ViewIds.highlightsBadgeHeader;
                HighlightBadgeHeader highlightBadge = ViewBindings.findChildViewById(rootView, id);
                if (highlightBadge == null) {
                    break missingId;
                }

                id = ViewIds.highlightsBannerHeader;
                HighlightBannerHeader highlightBanner = ViewBindings.findChildViewById(rootView, id);
                if (highlightBanner == null) {
                    break missingId;
                }

                id = ViewIds.highlightsCoverImage;
                ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
                if (coverImage == null) {
                    break missingId;
                }

                id = ViewIds.highlightsTitle;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText == null) {
                    break missingId;
                }

                id = ViewIds.highlightsItems;
                RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
                if (itemsList == null) {
                    break missingId;
                }

                id = ViewIds.refreshLayout;
                SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                if (refreshLayout == null) {
                    break missingId;
                }

                id = ViewIds.highlightsSubtitle;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText == null) {
                    break missingId;
                }

                id = ViewIds.highlightsPrice;
                TextView priceText = ViewBindings.findChildViewById(rootView, id);
                if (priceText == null) {
                    break missingId;
                }

                id = ViewIds.highlightsEmpty;
                TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                if (emptyText == null) {
                    break missingId;
                }

                id = ViewIds.highlightsCount;
                TextView countText = ViewBindings.findChildViewById(rootView, id);
                if (countText == null) {
                    break missingId;
                }

                id = ViewIds.highlightsFooterText;
                TextView footerText = ViewBindings.findChildViewById(rootView, id);
                if (footerText == null) {
                    break missingId;
                }

                // The root cast comes after all fourteen lookups; a root that is not a
                // ConstraintLayout throws ClassCastException here.
                return new HighlightsBinding((ConstraintLayout) rootView, binding_includedFooter,
                        contentFrame, bannerFrame, highlightBadge, highlightBanner, coverImage, titleText,
                        itemsList, refreshLayout, subtitleText, priceText, emptyText, countText,
                        footerText);
            }
        }
        // Reached after a break or after the skipped footer branch; getResourceName throws
        // Resources.NotFoundException for an id without a name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
