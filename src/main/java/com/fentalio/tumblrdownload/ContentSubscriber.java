package com.fentalio.tumblrdownload;

import com.fentalio.tumblrdownload.api.model.ApiResponse;

import d.as;
import e.u;

class ContentSubscriber extends u<as<ApiResponse>>
{
	final MainActivity activity;
	
	ContentSubscriber(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void x_()
	{

	}

	@Override
	public void a(Throwable e)
	{
        // Any error ends the task with false and shows err_content.
        activity.dismissDialog(false);
        activity.showError(R.string.err_content, e);
	}

	@Override
	public void a(as<ApiResponse> response)
	{
        // Success hands the payload to MainActivity and refreshes the list. dismissDialog is not
        // called on this path.
        activity.processPosts(response.d().getResponse());
        activity.refreshFragment();
	}

}
