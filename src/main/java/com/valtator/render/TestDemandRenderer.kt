/*
 * A test renderer that hands the ad to whichever renderer is registered under the ad's type. It
 * wraps the resulting controller in a ViewContainerController before passing it to the caller's
 * listener, and errors are forwarded unchanged.
 */
package com.valtator.render

import android.view.ViewGroup
import app.core.Ad
import app.core.Installer
import app.core.RenderError
import app.core.ViewContainer
import com.valtator.render.ViewContainerController

class TestDemandRenderer : Renderer, Installer {
    override fun install() {
        Renderer.renderers["test_demand"] = this
    }

    override fun <T> render(ad: Ad, container: ViewGroup, listener: T) where T : Renderer.RenderListener, T : RenderError.ErrorListener {
        val viewContainer = container as? ViewContainer
        // The container's existing ViewContainerController is reused if it has one, and otherwise
        // a new one is created. If the container is not a ViewContainer, the constructor receives
        // null.
        val viewController = viewContainer?.controller as? ViewContainerController
            ?: ViewContainerController(viewContainer)

        // If no renderer is registered for ad.type(), the elvis branch reports RENDERER_ERROR
        // instead.
        Renderer.renderers[ad.type()]?.render(ad, container, object : Renderer.RenderListener, RenderError.ErrorListener {
            override fun onRender(adController: AdController) {
                viewController.controller = adController
                listener.onRender(viewController)
            }

            override fun onError(error: RenderError) {
                listener.onError(error)
            }
        }) ?: listener.onError(RenderError(RenderError.ErrorCode.RENDERER_ERROR, "TestDemandRender couldn't render ad of type ${ad.type()}", null))
    }
}
