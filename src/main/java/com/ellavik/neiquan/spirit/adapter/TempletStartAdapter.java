package com.ellavik.neiquan.spirit.adapter;

/**
 * TempletNoStartActivity only declares a field of this type and never creates one; nothing else
 * of it is used.
 */
public class TempletStartAdapter {
}
