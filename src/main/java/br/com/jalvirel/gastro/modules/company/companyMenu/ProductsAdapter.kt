/*
 * Adapts one flat product list into a menu that mixes category title rows and product rows. A row
 * is a title when its description is "Title" and its id is null. getItemViewType returns a layout
 * id, which onCreateViewHolder uses to pick the binding. Product rows show an image, description,
 * name and prices, plus colors from an optional ProductGroupStyle, with defaults for any color
 * left null. Clicks go to the listener given to setListener, and indexOfTitle and getProductName
 * map between category titles and positions.
 */
package br.com.jalvirel.gastro.modules.company.companyMenu

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.legacy.DrawableIds
import app.legacy.LayoutIds
import app.legacy.StringIds
import app.ui.binding.ProductItemBinding
import app.ui.binding.TitleItemBinding
import app.util.formatMoney
import app.util.hide
import app.util.loadImage
import app.util.show
import br.com.jalvirel.gastro.models.ProductGroupStyle
import br.com.jalvirel.gastro.models.Products
import br.com.jalvirel.gastro.models.Sizes
import design.ColorIds
import design.DimenIds

/**
 * A var, because updateProducts swaps in a new list.
 */
class ProductsAdapter(private var products: List<Products>) :
    RecyclerView.Adapter<ProductsAdapter.ProductsViewHolder>() {

    /**
     * Being sealed lets the when in onBindViewHolder cover both holders without an else branch.
     */
    sealed class ProductsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        class TitleViewHolder(val binding: TitleItemBinding) : ProductsViewHolder(binding.root)
        class ProductViewHolder(val binding: ProductItemBinding) : ProductsViewHolder(binding.root)
    }

    private var listener: OnItemClickListener? = null

    /**
     * getOrNull returns null for an out-of-range position instead of throwing as
     * products[position] would.
     */
    fun getProductName(position: Int): String? {
        return products.getOrNull(position)?.category  // Safely returns the category name if it exists
    }
    /**
     * Falls back to white when the style or its color is null. Color.parseColor throws on a string
     * it cannot parse.
     */
    private fun applySimpleStyle(context: Context, binding: TitleItemBinding, style: ProductGroupStyle?) {
        style?.backgroundColor?.let { binding.root.setBackgroundColor(Color.parseColor(it)) } ?: run {
            binding.root.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        }
    }

    /**
     * Every property is set on every bind, fallback included, because holders are recycled;
     * otherwise a row could keep the previous group's colors.
     */
    private fun applyCardStyle(context: Context, binding: ProductItemBinding, style: ProductGroupStyle?) {
        style?.backgroundColor?.let { binding.root.setBackgroundColor(Color.parseColor(it)) } ?: run {
            binding.root.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        }

        style?.oldPriceTextColor?.let { binding.oldPriceText.setTextColor(Color.parseColor(it)) } ?: run {
            binding.oldPriceText.setTextColor(ContextCompat.getColor(context, ColorIds.old_price_text))
        }

        style?.priceTextColor?.let { binding.promoPriceText.setTextColor(Color.parseColor(it)) } ?: run {
            binding.promoPriceText.setTextColor(ContextCompat.getColor(context, ColorIds.price_text))
        }

        // Set price and old price background colors (price)
        style?.priceBackgroundColor?.let {
            // A tint, not a background, so the text view's own background shape stays and only its
            // color changes.
            binding.promoPriceText.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it))
        } ?: run {
            binding.promoPriceText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, android.R.color.transparent))
        }

        style?.oldPriceBackgroundColor?.let {
            binding.oldPriceText.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it))
        } ?: run {
            binding.oldPriceText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, android.R.color.transparent))
        }

        // Border color
        style?.borderColor?.let {
            // With a border color, the border is drawn as a white rounded rectangle stroked in
            // that color, sized from dimension resources. Without one, the default drawable is
            // restored.
            val strokeWidth = context.resources.getDimensionPixelSize(DimenIds.border_stroke_width)
            val cornerRadius = context.resources.getDimensionPixelSize(DimenIds.border_corner_radius)
            val shape = GradientDrawable().apply {
                setColor(Color.WHITE)
                setCornerRadius(cornerRadius.toFloat())
                setStroke(strokeWidth, Color.parseColor(it))
            }
            binding.borderView.background = shape
        } ?: run {
            binding.borderView.setBackgroundResource(DrawableIds.light_orange_border)
        }
    }

    /**
     * Only the first size decides the layout. If it has both promoId and originalPrice, the
     * struck-through old price and the promo price show and priceText hides. Otherwise priceText
     * shows either a "from" price or the single price. An empty list leaves priceText visible but
     * empty.
     */
    private fun bindSizePrices(
        context: Context,
        binding: ProductItemBinding,
        items: List<Sizes>
    ) {
        if (items.firstOrNull()?.promoId != null && items.firstOrNull()?.originalPrice != null) {
            binding.priceText.hide()
            binding.promoLayout.show()
            // Assigning rather than or-ing replaces any other paint flags on this view.
            binding.oldPriceText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.oldPriceText.text = items.firstOrNull()?.originalPrice?.formatMoney()?.toString().orEmpty()
            binding.promoPriceText.text = items.firstOrNull()?.price?.formatMoney()?.toString().orEmpty()
        } else {
            binding.priceText.show()
            binding.promoLayout.hide()
            if (items.size > 1) {
                // With more than one size, the first price is formatted with two decimals in the
                // default locale. For example, 12.5 gives "12.50" with a dot separator, and a null
                // price gives "0.00".
                binding.priceText.text = context.getString(
                    StringIds.price_from,
                    String.format(
                        "%1.2f",
                        items.firstOrNull()?.price ?: 0f
                    )
                )
            } else {
                binding.priceText.text = items.firstOrNull()?.price?.formatMoney()?.toString().orEmpty()
            }
        }
    }

    private fun isTitleItem(item: Products): Boolean {
        return item.description == "Title" && item.id == null
    }

    override fun getItemCount(): Int = products.size

    override fun getItemViewType(position: Int): Int {
        // Layout resource ids double as view-type ints. Any type other than the title layout
        // inflates a product row.
        return if (isTitleItem(products[position])) LayoutIds.item_products_title
        else LayoutIds.item_product
    }

    fun indexOfTitle(title: String): Int {
        // Returns the first matching title row, or -1 when none matches.
        return products.indexOfFirst { isTitleItem(it) && it.name == title }
    }

    override fun onBindViewHolder(holder: ProductsViewHolder, position: Int) {
        val product = products[position]

        when (holder) {
            is ProductsViewHolder.TitleViewHolder -> {
                holder.binding.titleText.text = product.name

                // Apply simple style if exists
                applySimpleStyle(holder.itemView.context, holder.binding, product.style)
            }
            is ProductsViewHolder.ProductViewHolder -> {
                holder.binding.productIMG.loadImage(product.image, DrawableIds.product_placeholder, true)

                holder.binding.descriptionText.apply {
                    text = product.description?.trim()
                    // Visibility is reset on each bind for recycled holders. A whitespace-only
                    // description stays visible but shows empty text after trim.
                    visibility = if (!product.description.isNullOrEmpty()) View.VISIBLE else View.GONE
                }

                holder.binding.nameText.text = product.name?.trim()

                // A null sizeOptions or sizes becomes an empty list.
                product.sizeOptions?.sizes.orEmpty().let {
                    bindSizePrices(holder.itemView.context, holder.binding, it)
                }

                // Apply card style if exists
                applyCardStyle(holder.itemView.context, holder.binding, product.style)

                // The listener is read at click time, so a listener set after binding still
                // receives clicks.
                holder.binding.productCard.setOnClickListener {
                    onItemClicked(this, product, it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == LayoutIds.item_products_title) {
            val binding = TitleItemBinding.inflate(inflater, parent, false)
            ProductsViewHolder.TitleViewHolder(binding)
        } else {
            val binding = ProductItemBinding.inflate(inflater, parent, false)
            ProductsViewHolder.ProductViewHolder(binding)
        }
    }

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun updateProducts(search: ArrayList<Products>) {
        // toList copies the list, so later changes to the caller's list do not reach the adapter.
        products = search.toList()
        notifyItemRangeChanged(0, search.size)
        notifyDataSetChanged()
    }

    private fun onItemClicked(
        adapter: ProductsAdapter,
        item: Products, view: View
    ) {
        // With no listener set, the click is ignored.
        adapter.listener?.onItemClick(item)
    }

    interface OnItemClickListener {
        fun onItemClick(products: Products)
    }
}
