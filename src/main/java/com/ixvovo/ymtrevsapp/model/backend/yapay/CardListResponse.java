/*
 * Response whose result holds the card list. getSortedCardInfo moves the card whose token matches
 * CardHelper.getFirstCard to the front. When no token is saved, it keeps the first card first.
 */
package com.ixvovo.ymtrevsapp.model.backend.yapay;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.ixvovo.ymtrevsapp.model.BaseResponse;
import com.ixvovo.ymtrevsapp.utils.CardHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public class CardListResponse extends BaseResponse<CardListResponse.Results> {

    public class Results {

        private List<CardInfo> card_info;

        public List<CardInfo> getCard_info() {
            return card_info == null ? new ArrayList<>() : card_info;
        }

        /**
         * 排序後根據此前欲刷卡卡號優先排序
         */
        public List<CardInfo> getSortedCardInfo(Context context) {

            // When card_info is set, this is the stored list, so the reordering below changes it
            // in place.
            List<CardInfo> results = getCard_info();
            CardInfo firstCard = null;
            try {
                // A saved token that matches no card makes get() throw NoSuchElementException,
                // which is caught below, so the order stays unchanged. Example: cards A, B, C with
                // B saved gives B, A, C.
                firstCard = CardHelper.getFirstCard(context) != null ? Stream.of(results).filter(value -> TextUtils.equals(CardHelper.getFirstCard(context), value.getCardToken())).findFirst().get() : (getCard_info().isEmpty() ? null : getCard_info().get(0));
            } catch (NoSuchElementException e) {
                e.printStackTrace();
            }

            if (firstCard != null) {
                results.remove(firstCard);
                results.add(0, firstCard);
            }

            return results;


        }

    }


    @Override
    public Results getData() {
        return result;
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() || getData() == null;
    }
}
