/*
 * Response wrapping a list of ServiceCtegory. getData returns that list, and isEmpty counts an
 * empty list as empty; a null list reads as a new empty ArrayList.
 */
package com.ixvovo.ymtrevsapp.model.backend.store;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class StoreCategoryResponse extends BaseResponse<StoreCategoryResponse.Results> {

	public class Results {

		private List<ServiceCtegory> service_category;

		public List<ServiceCtegory> getServiceCategory() {
			return service_category == null ? new ArrayList<>() : service_category;
		}

	}

	@Override
	public boolean isEmpty() {
		// Reads the list through result directly rather than through getData, but both return the
		// same list.
		return super.isEmpty() || result.getServiceCategory().isEmpty();
	}

	@Override
	public List<ServiceCtegory> getData() {
		return result.getServiceCategory();
	}
}
