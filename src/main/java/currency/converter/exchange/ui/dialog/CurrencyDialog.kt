/*
 * Shows a centered dialog that cannot be cancelled, for one currency item passed in the arguments.
 * It shows the item's flag from assets, its code and its name, and has three clickable areas.
 * createBinding checks the required views in order, and setupViews fills them and wires the
 * clicks.
 */
package currency.converter.exchange.ui.dialog

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.viewbinding.ViewBindings
import com.rey.material.widget.LinearLayout
import currency.converter.exchange.R
import currency.converter.exchange.model.CurrencyItem
import ui.binding.DialogCurrencyBinding
import java.io.IOException
import java.io.InputStream

class CurrencyDialog : BaseBindingDialog<DialogCurrencyBinding>() {

    companion object {
        /**
         * This is the base option index: the three click areas pass this value plus 0, 1 and 2.
         */
        const val DEFAULT_STATE = 0
    }

    /**
     * It is set from the arg_currency_item argument in onCreate and again in setupViews, and
     * reading it before either throws because it is lateinit.
     */
    lateinit var currencyItem: CurrencyItem
    @JvmField
    var listener: CurrencyDialogHost? = null

    /**
     * Each lookup runs only after the one before it succeeded, so missingId names the first absent
     * view. If btnEdit is missing, for example, the error names btnEdit even if later views are
     * also absent.
     */
    override fun createBinding(): DialogCurrencyBinding {
        val view = layoutInflater.inflate(R.layout.dialog_currency, null, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.btnClose
        val btnClose = ViewBindings.findChildViewById<View>(view, R.id.btnClose) as ImageView?
        if (btnClose != null) {
            missingId = R.id.btnDel
            val btnDel = ViewBindings.findChildViewById<View>(view, R.id.btnDel) as LinearLayout?
            if (btnDel != null) {
                missingId = R.id.btnEdit
                val btnEdit = ViewBindings.findChildViewById<View>(view, R.id.btnEdit) as LinearLayout?
                if (btnEdit != null) {
                    missingId = R.id.imgFlag
                    val imgFlag = ViewBindings.findChildViewById<View>(view, R.id.imgFlag) as ImageView?
                    if (imgFlag != null) {
                        missingId = R.id.nameFlag
                        val nameFlag = ViewBindings.findChildViewById<View>(view, R.id.nameFlag) as TextView?
                        if (nameFlag != null) {
                            missingId = R.id.textCode
                            val textCode = ViewBindings.findChildViewById<View>(view, R.id.textCode) as TextView?
                            if (textCode != null) {
                                return DialogCurrencyBinding(
                                    view as android.widget.LinearLayout, btnClose, btnDel, btnEdit, imgFlag,
                                    nameFlag, textCode
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        // The cast to the non-null type throws if the argument or the arguments bundle is missing.
        currencyItem = arguments?.getSerializable("arg_currency_item") as CurrencyItem

        val assetManager = requireContext().assets

        // Đọc ảnh từ assets
        val inputStream: InputStream? = try {
            // The file name is the currency code, so code USD loads flags/USD.png. A missing file
            // is logged and gives a null stream.
            assetManager.open("flags/${currencyItem.code}.png")
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }

        // A null stream gives a null bitmap, so the badge ends up with no image rather than
        // failing.
        val bitmap: Bitmap? = BitmapFactory.decodeStream(inputStream)
        inputStream?.close()
        binding.badge.setImageBitmap(bitmap)

        binding.subtitle.text = currencyItem.code
        binding.title.text = currencyItem.name

        // Each area passes its own index to the listener: the icon passes 0, the right panel 1 and
        // the left panel 2.
        binding.icon.setOnClickListener(CurrencyOptionClickListener(this, DEFAULT_STATE))
        binding.rightPanel.setOnClickListener(CurrencyOptionClickListener(this, DEFAULT_STATE + 1))
        binding.leftPanel.setOnClickListener(CurrencyOptionClickListener(this, DEFAULT_STATE + 2))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            currencyItem = it.getSerializable("arg_currency_item") as CurrencyItem
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and touches outside the dialog do not dismiss it, so closing it has to be
        // done in code.
        isCancelable = false

        dialog.window!!.setGravity(Gravity.CENTER)

        return dialog
    }
}
