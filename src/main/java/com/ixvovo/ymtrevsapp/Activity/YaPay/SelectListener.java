/*
 * Callback that receives the card info of a selected item.
 */
package com.ixvovo.ymtrevsapp.Activity.YaPay;

import com.ixvovo.ymtrevsapp.model.backend.yapay.CardInfo;

public interface SelectListener {
    void onItemClicked(CardInfo cardInfo);
}
