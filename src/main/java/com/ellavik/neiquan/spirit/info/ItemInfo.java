package com.ellavik.neiquan.spirit.info;

/**
 * The item state SaleItemInfo carries. Nothing reads its fields.
 */
public class ItemInfo {
}
