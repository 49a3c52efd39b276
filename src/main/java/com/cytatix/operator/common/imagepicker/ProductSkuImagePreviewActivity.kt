/*
 * Shows product SKU images full screen in a swipeable pager and lets the user save the visible
 * one. Callers serialize a list of MediaBean items and a starting position into the launch intent,
 * which onPreInit reads back. initData hands the list to ImagePageAdapter, which builds one
 * zoomable PhotoView per page. Page changes go from the ViewPager listener into showPage, which
 * updates the title and counter. The adapter keeps the current page view so the save button can
 * take its drawable and write it out through FileUtil.
 */
package com.cytatix.operator.common.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.request.target.CustomTarget

import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.PhotoView
import com.cytatix.operator.base.BaseBindingActivity
import com.cytatix.operator.databinding.ActivityProductSkuImagePreviewBinding
import com.cytatix.operator.entity.MediaBean
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.utils.FileUtil
import com.cytatix.operator.utils.SerializeUtils
import com.paifa.operator.R

import com.bumptech.glide.request.transition.Transition

import image.GlideRequestsProvider
import image.ImageLoader2
import logging.Logger

/**
 * 商品sku图片预览
 */
class ProductSkuImagePreviewActivity :
    BaseBindingActivity<ActivityProductSkuImagePreviewBinding>() {
    /**
     * Launch helpers: startFromProduct flattens a product's specs into one list and passes it to
     * startPreview.
     */
    companion object {

        @JvmStatic
        fun startPreview(
            activity: Activity?,
            specElementList: MutableList<MediaBean>,
            selectedImage: Int?
        ) {
            // With a null activity nothing is launched.
            if (activity != null) {
                val intent = Intent(activity, ProductSkuImagePreviewActivity::class.java)
                // The list travels as a serialized byte array under "imagePath", which onPreInit
                // deserializes.
                intent.putExtra(
                    "imagePath",
                    SerializeUtils.serialize(specElementList)
                )
                // Only a non-null index is stored; without it the receiver falls back to 0.
                selectedImage?.let {
                    intent.putExtra("selected_image", it)
                }
                activity.startActivity(intent)
            }
        }

        @JvmStatic
        fun startFromProduct(
            activity: Activity?,
            detail: Product?,
            selectedSpecIndex: Int,
            selectedSpecElementIndex: Int
        ) {
            val specElementList = mutableListOf<MediaBean>()
            // index counts the elements already added, so it is the offset in the flat list of the
            // next kept spec's first element.
            var index = 0
            var selected = 0
            if (detail != null) {
                // specIndex is the position in specDetailList, not among the kept specs, so it is
                // compared directly with selectedSpecIndex.
                detail.specDetailList.forEachIndexed { specIndex, spec ->
                    val eList = mutableListOf<MediaBean>()
                    val uriList = mutableListOf<String>()

                    // Every element is kept for display, even one with an empty uri; uriList only
                    // decides whether the spec is kept at all.
                    spec.specElements.forEach { e ->
                        if (!TextUtils.isEmpty(e.uri)) {
                            uriList.add(e.uri)
                        }
                        eList.add(
                            MediaBean(
                                e.uri,
                                e.elementName,
                                false
                            )
                        )
                    }
                    // Specs with no non-empty uri are dropped whole. Example: spec 0 has 3
                    // elements with images, spec 1 has none and spec 2 has 2; selecting spec 2,
                    // element 1 gives 3 + 1 = 4. If the selected spec is dropped, selected stays
                    // 0.
                    if (uriList.size > 0) {
                        if (selectedSpecIndex == specIndex) {
                            selected = index + selectedSpecElementIndex
                        }
                        index += spec.specElements.size
                        specElementList.addAll(eList)
                    }
                }
            }
            // An empty list always opens at 0.
            val realSelectedIndex = if (specElementList.isEmpty()) 0 else selected
            startPreview(
                activity,
                specElementList,
                realSelectedIndex
            )
        }

    }

    /**
     * initialIndex keeps the starting page; currentIndex follows the page that showPage last
     * displayed.
     */
    private var initialIndex = 0
    private var currentIndex = 0
    /**
     * Decoded from the optional "bitmap" extra; when present, the adapter shows it on the starting
     * page while the full image loads.
     */
    private var previewBitmap: Bitmap? = null
    private var imageList = mutableListOf<MediaBean>()
    private lateinit var mAdapter: ImagePageAdapter

    override fun createBinding(): ActivityProductSkuImagePreviewBinding {
        return ActivityProductSkuImagePreviewBinding.inflate(layoutInflater)
    }

    override fun onPreInit() {
        // -1 is treated as no selection and mapped to the first page.
        currentIndex = intent.getIntExtra("selected_image", 0)
        if (currentIndex == -1) {
            currentIndex = 0
        }
        initialIndex = currentIndex
        val bitmapByteArray = intent.getByteArrayExtra("bitmap")
        if (bitmapByteArray != null) {
            previewBitmap =
                BitmapFactory.decodeByteArray(bitmapByteArray, 0, bitmapByteArray.size)
        }
        // The cast assumes the extra holds a serialized MutableList<MediaBean>, as startPreview
        // writes it.
        imageList = SerializeUtils.deserialize<MutableList<MediaBean>>(
            intent.getByteArrayExtra("imagePath")
        ) as MutableList<MediaBean>
    }

    override fun onPostInit() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.ivSave.setOnClickListener {
            // primaryView is set only after the ViewPager calls setPrimaryItem; until then the
            // click does nothing.
            mAdapter.getPrimaryView()?.let { primaryView ->
                val photoView: View? = primaryView.findViewById(403020)
                saveBitmap(photoView as PhotoView)
            }
        }
    }

    /**
     * Relies on imageList and currentIndex already set in onPreInit.
     */
    override fun initData() {
        getImmersionBar().fitsSystemWindows(false)
        setStatusBarStyle(false, R.color.transparent)
        mAdapter = ImagePageAdapter(this, imageList, previewBitmap, currentIndex)
        binding.viewpager.adapter = mAdapter
        // Passing false jumps straight to the start page without a scroll animation.
        binding.viewpager.setCurrentItem(currentIndex, false)
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mAdapter.setRefreshRequested(false)
                showPage(position)
            }
        })
        // The listener is registered after setCurrentItem, so the first page's title and counter
        // are set here.
        showPage(currentIndex)
    }

    /**
     * 保存图片
     */
    private fun saveBitmap(photoView: PhotoView?) {
        if (photoView != null) {
            val bitmap: Bitmap
            // A BitmapDrawable's bitmap is used directly; any other drawable is turned into a
            // bitmap by FileUtil.
            if (photoView.drawable is BitmapDrawable) {
                bitmap = (photoView.drawable as BitmapDrawable).bitmap
            } else {
                bitmap = FileUtil.drawableToBitmap(photoView.drawable)
            }
            FileUtil.saveBitmapAsync(
                this,
                bitmap,
                false,
                0,
                0L
            )
        } else {
            // Shown when no page view was passed in.
            showToastResId(R.string.save_image_failed)
        }
    }

    /**
     * Pager adapter whose page objects are the PhotoViews themselves.
     */
    internal class ImagePageAdapter(
        val context: Context,
        private val imageList: MutableList<MediaBean>,
        private val placeholderBitmap: Bitmap?,
        private val selectedPosition: Int
    ) :
        PagerAdapter() {

        // 标记位：是否正在显示占位图
        private var placeholderShown = false

        /**
         * 创建页面图片视图
         */
        private fun createPageView(container: ViewGroup, position: Int): PhotoView {

            val photoView = PhotoView(context)
            // 保存图片时按此 id 查找当前页的图片视图
            photoView.id = 403020
            // Only the starting page, and only with a placeholder bitmap, takes this path. The
            // bitmap is shown at once and also serves as Glide's placeholder and error image. The
            // loaded bitmap then replaces it in onResourceReady.
            if (placeholderBitmap != null && selectedPosition == position) {
                placeholderShown = true
                photoView.setImageBitmap(placeholderBitmap)
                val options = RequestOptions()
                    .placeholder(BitmapDrawable(context.resources, placeholderBitmap))
                    .error(
                        BitmapDrawable(context.resources, placeholderBitmap)
                    )
                ImageLoader2.getInstance().loadIntoTargetWithOptions(
                    context,
                    imageList[position].path,
                    options,
                    object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(drawable: Drawable?) {

                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            placeholderShown = false
                            // Puts the already decoded bitmap into the view through Glide.
                            GlideRequestsProvider.getGlideRequests(context)
                                .load(resource).into(photoView)
                        }
                    }
                )
            } else {
                // Every other page loads from its path, with goodslogo as the fallback image.
                ImageLoader2.getInstance().displayImageWithFallback(
                    "product_img",
                    imageList[position].path,
                    photoView,
                    R.mipmap.goodslogo,
                    false
                )
            }
            // The view is added to the container and returned as the page object, which
            // isViewFromObject and destroyItem both rely on.
            container.addView(photoView)
            return photoView
        }

        private var primaryView: View? = null

        /**
         * Set to true on each setPrimaryItem and cleared by the activity's page-change listener.
         */
        private var refreshRequested = false

        fun getPrimaryView(): View? = primaryView


        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the PhotoView that instantiateItem added.
            container.removeView(`object` as View?)
        }

        fun setRefreshRequested(b: Boolean) {
            refreshRequested = b
        }

        override fun finishUpdate(container: ViewGroup) {
            try {
                // Exceptions from ViewPager's update pass are logged instead of crashing the
                // screen.
                super.finishUpdate(container)
            } catch (e: Exception) {
                Logger.logThrowable(e)
            }
        }

        override fun getCount(): Int {
            return imageList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return createPageView(container, position)
        }

        /**
         * 每次主页面切换时都会执行
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            // Stored so the save button can reach the view currently shown.
            primaryView = `object` as View

            refreshRequested = true
        }

        // 让 ViewPager 认为所有已存在的 item 都已不再有效，从而强制重新建立 Item（会调用 instantiateItem）
        override fun getItemPosition(`object`: Any): Int {
            // 返回 POSITION_NONE 表示当前缓存的 item 都无效，需要重新 instantiate
            return POSITION_NONE
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    /**
     * 展示页面信息
     */
    private fun showPage(p: Int) {
        // Keeps imageList[p] from being read on an empty list.
        if (imageList.isEmpty()) return
        currentIndex = p
        binding.tvTitle.setText(imageList[p].desc)
        // The counter is 1-based: position 0 of 5 images shows 1/5.
        binding.tvImageCount.setText(
            "%s/%s".format(
                currentIndex + 1,
                imageList.size
            )
        )


    }
}
