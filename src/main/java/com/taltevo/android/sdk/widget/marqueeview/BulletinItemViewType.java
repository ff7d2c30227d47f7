package com.taltevo.android.sdk.widget.marqueeview;

/**
 * The item view a MarqueeView builds for each bulletin: the class must extend BulletinItemView
 * and have a (Context) constructor.
 */
public enum BulletinItemViewType {

    /**
     * Both constants map to BulletinItemView, so either type builds the same item view.
     */
    BULLETIN_ITEM_VIEW(BulletinItemView.class),
    OA_BULLETIN_ITEM_VIEW(BulletinItemView.class);

    private final Class<? extends BulletinItemView> clazz;

    BulletinItemViewType(Class<? extends BulletinItemView> clazz) {
        this.clazz = clazz;
    }

    public Class<? extends BulletinItemView> getClazz() {
        return clazz;
    }
}
