/*
 * A placeholder shown where favourite destinations would be listed. It inflates one of two layouts
 * depending on NetworkIds.isStif(), and only in the isStif case looks up its title, summary and
 * action button and gives them texts. Outside that case those fields stay null, so the setters
 * below do nothing. Each setVisibility call also shows the registered main action button exactly
 * when this placeholder is not VISIBLE.
 */
package com.is.android.views.favorites;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.network.NetworkIds;

public class FavoriteDestinationPlaceHolderLayout extends RelativeLayout
{
	private TextView summaryText;

	private TextView title;

	private Button actionButton;

	/**
	 * A button belonging to another view, registered through setMainActionButton. While it is
	 * null, setVisibility affects only this layout.
	 */
	private Button mainActionButton;

    public FavoriteDestinationPlaceHolderLayout(Context context)
    {
        super(context);
        init(context);
    }

    public FavoriteDestinationPlaceHolderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FavoriteDestinationPlaceHolderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

	protected void init(Context context)
	{
		// Inflates into this view itself, so setTexts must run afterwards for findViewById to
		// reach the inflated children.
		inflate(context, getLayoutId(), this);

		setTexts();
	}

	private void setTexts()
	{
		if (NetworkIds.isStif())
		{
			// The strings are read through the application context, not the context passed to the
			// constructor.
			Context context = ISApp.getAppContext();

			title = (TextView) findViewById(R.id.title);

			actionButton = (Button) findViewById(R.id.buttonEmptyView);

			summaryText = (TextView) findViewById(R.id.summaryText);
			// Only the summary and the action button get isStif texts here. The title keeps its
			// layout text unless setTitle is called.
			summaryText.setText(context.getResources().getString(R.string.favorite_empty_stif_text));
			actionButton.setText(context.getResources().getString(R.string.favorite_destination_action_button_stif_text));
		}
	}

	public void setActionButton(OnClickListener onClickListener) 
	{
		if (actionButton != null)
			actionButton.setOnClickListener(onClickListener);
	}

	public void setVisibilityActionButton(boolean visibility) 
	{
		if (actionButton != null)
			actionButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
	}

	private int getLayoutId()
	{
		if(NetworkIds.isStif())
			return R.layout.favorite_no_favorite_stif_layout;
		else
			return R.layout.favorite_no_favorite_layout;
	}

	@Override
	public void setVisibility(int visibility) 
	{
		super.setVisibility(visibility);
		
		if(visibility == View.VISIBLE)
		{
			if(mainActionButton != null)
			{
				mainActionButton.setVisibility(View.GONE);
			}
		}
		else
		{
			if(mainActionButton != null)
			{
				mainActionButton.setVisibility(View.VISIBLE);
			}
		}
	}

	public void setMainActionButton(Button mainActionButton) 
	{
		this.mainActionButton = mainActionButton;
	}
	
	public void setTitle(int resId) 
	{
		if (title != null)
			title.setText(resId);
	}

	public void setMessage(int resId) 
	{
		if (summaryText != null)
			summaryText.setText(resId);
	}
}
