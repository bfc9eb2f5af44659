/*
 * Response wrapper for a list of motorcycles. getSortedMotoInfo moves one chosen entry to the
 * front: the one whose plate matches MotoHelper.getFirstMoto, or the current first entry when that
 * returns null.
 */
package com.ixvovo.ymtrevsapp.model.backend.moto;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.ixvovo.ymtrevsapp.model.BaseResponse;
import com.ixvovo.ymtrevsapp.utils.MotoHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public class MotoListResponse extends BaseResponse<MotoListResponse.Results> {

    public class Results {
        private List<MotoInfo> moto_info;

        public List<MotoInfo> getMoto_info() {
            if (moto_info == null) {
                return new ArrayList<>();
            } else {
                return moto_info;
            }
        }

        /**
         * Reorders in place: sortedList is the very list the response holds, so the stored order
         * changes too; when moto_info is null the work is done on a throwaway empty list.
         */
        public List<MotoInfo> getSortedMotoInfo(Context context) {
            List<MotoInfo> sortedList = getMoto_info();
            MotoInfo selectedMoto;
            try {
                if (MotoHelper.getFirstMoto(context) != null) {
                    selectedMoto = Stream.of(sortedList)
                            .filter(value -> TextUtils.equals(MotoHelper.getFirstMoto(context).getPlate(), value.getPlate()))
                            .findFirst().get();
                } else {
                    selectedMoto = getMoto_info().get(0);
                }
            } catch (NoSuchElementException | IndexOutOfBoundsException e) {
                e.printStackTrace();
                selectedMoto = null;
            }
            // Example: plates A, B, C with C matched gives C, A, B.
            if (selectedMoto != null) {
                sortedList.remove(selectedMoto);
                sortedList.add(0, selectedMoto);
            }
            return sortedList;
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
