package com.ge.med.terra.jami.render;

/**
 * A component that renders an image with render attributes.
 */
public interface XpImageRenderAttributesOwner {

    /**
     * The attributes this component renders its image with.
     */
    XpImageRenderAttributes getImageRenderAttributes();
}
