/*
 * Builds a compound row view from its own binding layout. When declared in XML, the row's icon and
 * label come from the ItemConnectSelect styleable attributes. Callers can hide the trailing arrow
 * image.
 */
package com.meldadex.videolink.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meldadex.videolink.R
import com.meldadex.videolink.databinding.ItemConnectSelectBinding

class ItemConnectSelect:ConstraintLayout {
    private lateinit var binding: ItemConnectSelectBinding
    /**
     * Created from code there are no attributes, so the icon and text stay as the inflated layout
     * defines them.
     */
    constructor(context: Context):super(context){
        binding = ItemConnectSelectBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context, attr: AttributeSet):super(context, attr){
        binding = ItemConnectSelectBinding.inflate(LayoutInflater.from(getContext()), this, true)
        initView(attr)
    }

    private fun initView(attrs: AttributeSet){
        val typedArray: TypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ItemConnectSelect)
        // Either value is null when its attribute is absent.
        val drawable: Drawable? = typedArray.getDrawable(R.styleable.ItemConnectSelect_selectIcon)
        val text: String? = typedArray.getString(R.styleable.ItemConnectSelect_selectText)
        // Both values are read before recycling, since the TypedArray must not be used afterwards.
        typedArray.recycle()
        binding.apply {
            itemConnectSelectIcon.setBackground(drawable)
            itemConnectSelectText.text = text
        }
    }

    fun hideArrow() {
        // INVISIBLE rather than GONE keeps the arrow's space, so the row's layout does not shift.
        this.findViewById<ImageView>(R.id.item_connect_select_send).visibility = View.INVISIBLE
    }

}
