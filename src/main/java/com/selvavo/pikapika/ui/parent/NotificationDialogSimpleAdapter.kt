/*
 * Binds each list row from a map holding an icon and a label: the first from/to pair puts a
 * Drawable into an ImageView and the second puts a String into a TextView. Both arrays need at
 * least two entries, and each item must be a HashMap holding values of those types.
 */
package com.selvavo.pikapika.ui.parent

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SimpleAdapter
import android.widget.TextView

import java.util.HashMap

class NotificationDialogSimpleAdapter(
    private val ctx: Context,
    data: List<Map<String,*>>,
    private val resource: Int,
    private val from: Array<String>,
    private val to: IntArray): SimpleAdapter(ctx,data,resource,from,to){

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A recycled row is reused as is; a new row is inflated without a parent, so its layout
        // params come from the list itself.
        val resultView = convertView ?: inflater.inflate(resource,null)
        val dataMap = getItem(position) as HashMap<String,*>
        val icon = resultView?.findViewById<View>(to[0]) as ImageView
        icon.setImageDrawable(dataMap[from[0]] as Drawable)
        val text = resultView.findViewById<View>(to[1]) as TextView
        text.text = dataMap[from[1]] as String
        return resultView
    }
}
