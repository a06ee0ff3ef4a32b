/*
 * One page of the three-page intro: the view is inflated in onCreateView and filled in
 * onActivityCreated with the string and image at the index stored under "page" in the arguments.
 * newInstance builds those arguments, which onActivityCreated reads, so pages are meant to be
 * created through it.
 */
package com.fentalio.tumblrdownload;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class IntroFragment extends Fragment
{
	/**
	 * isLast is not put in the bundle, so the page index is all the fragment receives.
	 */
	public static IntroFragment newInstance(int page, boolean isLast)
	{
		Bundle args = new Bundle();
		args.putInt("page", page);
		
		IntroFragment fragment = new IntroFragment();
		fragment.setArguments(args);

		return fragment;
	}

	private TextView contentText;
	private ImageView contentImage;
	
	/**
	 * Parallel arrays indexed by page: valid pages are 0 to 2, and any other index throws
	 * ArrayIndexOutOfBoundsException in onActivityCreated.
	 */
	private static int[] textResIds = new int[]{ R.string.intro_1, R.string.intro_2, R.string.intro_3 };
	private static int[] imageResIds = new int[]{ R.drawable.intro1, R.drawable.intro2, R.drawable.intro3 };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.intro_item_layout, container, false);

        this.contentText = (TextView) view.findViewById(R.id.content_intro);
        this.contentImage = (ImageView) view.findViewById(R.id.image);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        int page = getArguments().getInt("page", 0);
        this.contentText.setText(textResIds[page]);
        this.contentImage.setImageResource(imageResIds[page]);
    }
}
