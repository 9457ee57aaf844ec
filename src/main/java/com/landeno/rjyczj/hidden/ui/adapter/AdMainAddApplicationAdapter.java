package com.landeno.rjyczj.hidden.ui.adapter;

import com.landeno.rjyczj.hidden.ui.adapter.ad.BaseQuickAdAdapter;

import apps.AppEntity;

/**
 * Adds no members; all behaviour comes from BaseQuickAdAdapter for AppEntity items.
 */
public final class AdMainAddApplicationAdapter extends BaseQuickAdAdapter<AppEntity> {
}
