package com.ge.med.terra.jami;

import com.ge.med.terra.jami.render.XpImageRenderAttributesOwner;

/**
 * A viewport whose display is composed of scenes, each rendered with render attributes of its
 * own.
 */
@SuppressWarnings("serial")
public abstract class XpCompositePort extends XpViewport {

    /**
     * XpImagePort has exactly one scene, itself.
     */
    public abstract int getNumScenes();

    /** @return scene number index, 0 to getNumScenes() - 1 */
    public abstract XpImageRenderAttributesOwner getScene(int index);
}
