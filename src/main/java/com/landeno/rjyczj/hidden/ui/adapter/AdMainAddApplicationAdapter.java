/*
 * Declares an adapter of AppEntity items that adds nothing to BaseQuickAdAdapter.
 */
package com.landeno.rjyczj.hidden.ui.adapter;

import entity.AppEntity;
import com.landeno.rjyczj.hidden.ui.adapter.ad.BaseQuickAdAdapter;


public final class AdMainAddApplicationAdapter extends BaseQuickAdAdapter<AppEntity> {
}
