// Stand-in for FlowTagLayout's OnInitSelectedPosition (com.hhl.library, not served): an adapter that tells
// which tags start selected.
package com.hhl.library;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
