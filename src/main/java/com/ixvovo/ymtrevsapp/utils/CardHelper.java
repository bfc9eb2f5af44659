/*
 * Keeps a card list in a static field for the running process and stores one chosen card as Gson
 * JSON under FIRST_CARD in the preferences file named "card".
 */
package com.ixvovo.ymtrevsapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixvovo.ymtrevsapp.model.backend.yapay.CardInfo;

import java.util.List;

public class CardHelper {
    private static final String CARD_PREF = "card_pref";
    private static final String CARD = "card";
    private static final String FIRST_CARD = "first_card";
    private static final String FIRST_CARD_ID = "first_card_id";

    /**
     * Shared across the process and null until setCardInfoList is called; the list is not
     * persisted.
     */
    public static List<CardInfo> cardInfoLists;

    public static List<CardInfo> getCardInfoList() {
        return cardInfoLists;
    }

    public static void setCardInfoList(List<CardInfo> cardInfoLists) {
        CardHelper.cardInfoLists = cardInfoLists;
    }

    public static void setFirstCard(Context context, CardInfo firstCard) {
        SharedPreferences prefs = context.getSharedPreferences(CARD, 0);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(firstCard);
        editor.putString(FIRST_CARD, json);
        editor.apply();
    }

    /**
     * Returns the stored JSON unparsed, or "" when nothing is saved; callers must parse it
     * themselves.
     */
    public static String getFirstCard(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(CARD, Context.MODE_PRIVATE);
        return !prefs.getString(FIRST_CARD, "").equals("") ? prefs.getString(FIRST_CARD, "") : "";
    }

    /**
     * Uses commit, so the removal is written before the method returns, unlike the asynchronous
     * apply in setFirstCard.
     */
    public static void clearFirstCard(Context context) {
        context.getSharedPreferences("card", 0).edit()
                .remove(FIRST_CARD)
                .commit();
    }
}
