package com.fentalio.tumblrdownload;

import com.fentalio.tumblrdownload.api.model.ApiResponse;

import retrofit2.Response;
import rx.Subscriber;

class ContentSubscriber extends Subscriber<Response<ApiResponse>>
{
	final MainActivity activity;
	
	ContentSubscriber(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCompleted()
	{

	}

	@Override
	public void onError(Throwable e)
	{
        // Any error ends the task with false and shows err_content.
        activity.dismissDialog(false);
        activity.showError(R.string.err_content, e);
	}

	@Override
	public void onNext(Response<ApiResponse> response)
	{
        // Success hands the payload to MainActivity and refreshes the list. dismissDialog is not
        // called on this path.
        activity.processPosts(response.body().getResponse());
        activity.refreshFragment();
	}

}
