/*
 * Bottom sheet that shows only the consent section of the debug info, beneath a header whose logo
 * and title position follow the configured alignment. onCreate inflates the layout once and hides
 * the two unused logo areas. It then fills the chosen area, sets the consent HTML text, expands
 * the sheet, and finally installs the layout as the content view.
 */
package com.taltator.addapptr.internal.module.debugscreen.test

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltator.addapptr.AATKitDebugScreenConfiguration
import com.taltator.addapptr.AATKitDebugScreenConfiguration.AATKitShakeScreenLogoAlignment
import com.taltator.addapptr.databinding.AatkitDebugShakeDialogBinding
import com.taltator.addapptr.internal.module.debugscreen.AATKitDebugInfo

class AATKitDebugShakeConsentDialog(
    context : Context,
    configuration: AATKitDebugScreenConfiguration,
    debugInfoObject: AATKitDebugInfo) : AATKitDebugShakeBaseDialog(context, configuration, debugInfoObject)
{
    /**
     * Holds the inflated layout. The binding getter asserts non-null, so it can only be read after
     * onCreate has inflated the layout; reading it earlier throws a NullPointerException.
     */
    private var _binding : AatkitDebugShakeDialogBinding? = null
    private val binding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates only when no binding exists yet, so a repeated onCreate reuses the same views.
        if (_binding == null)
            _binding = AatkitDebugShakeDialogBinding.inflate(LayoutInflater.from(context))

        // Each alignment hides the other two logo containers and writes the title into the
        // matching header. If neither a drawable nor a resource logo is configured, the image view
        // is left untouched.
        configuration.logoAlignment.let {
            when(it)
            {
                AATKitShakeScreenLogoAlignment.Center -> {
                    binding.logoRight.visibility = View.GONE
                    binding.logoLeft.visibility = View.GONE
                    binding.headerCenter.text = configuration.title
                    // The elvis branch uses the resource id only when appLogoDrawable is null.
                    // setImageDrawable returns Unit, which is non-null, so the fallback is skipped
                    // whenever a drawable is set.
                    configuration.appLogoDrawable?.let {
                        binding.appLogoCenter.setImageDrawable(configuration.appLogoDrawable)
                    } ?: configuration.appLogoFromResources?.let {
                        binding.appLogoCenter.setImageResource(configuration.appLogoFromResources!!)
                    }
                }
                AATKitShakeScreenLogoAlignment.Left -> {
                    binding.logoRight.visibility = View.GONE
                    binding.logoCenter.visibility = View.GONE
                    binding.headerLeft.text = configuration.title
                    configuration.appLogoDrawable?.let {
                        binding.appLogoLeft.setImageDrawable(configuration.appLogoDrawable)
                    } ?: configuration.appLogoFromResources?.let {
                        binding.appLogoLeft.setImageResource(configuration.appLogoFromResources!!)
                    }
                }
                AATKitShakeScreenLogoAlignment.Right -> {
                    binding.logoCenter.visibility = View.GONE
                    binding.logoLeft.visibility = View.GONE
                    binding.headerRight.text = configuration.title
                    configuration.appLogoDrawable?.let {
                        binding.appLogoRight.setImageDrawable(configuration.appLogoDrawable)
                    } ?: configuration.appLogoFromResources?.let {
                        binding.appLogoRight.setImageResource(configuration.appLogoFromResources!!)
                    }
                }
            }
        }
        binding.debugDialogMessage.setHtmlText(createConsentHtmlInfoObject())
        // STATE_EXPANDED opens the sheet at full height instead of the collapsed peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        setContentView(binding.root)
    }
}
