package com.ralvatra.view.convenientbanner.listener;

/**
 * Told the index (in the data list) of the banner page the user tapped; the same listener as the
 * ConvenientBanner library's.
 */
public interface OnItemClickListener extends com.bigkoo.convenientbanner.listener.OnItemClickListener {
}
