package unnamed;

import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.MyApplication;
import com.valrador.client2783702.main;

/**
 * Builds the main content (an html page, a module page or the menu)
 * and the footer bar.
 */
public final class ContentLoader implements Runnable {
    private main activity;
    
    public ContentLoader(main activity) {
        this.activity = activity;
    }

    public final void run() {

        // first determine if an html or module page has been set
        Boolean htmlpage = false;
        // An html page takes precedence over a module page. html must never be null, because
        // equals is called on it.
        if (!main.getPageConfig(activity).html.equals("") || 
            main.getPageConfig(activity).modulePage != null) {

            // status text
            ((TextView)activity.findViewById(R.id.launchtxt)).setText(R.string.loadingstring4);

            // has been set - try to build up the main content
            // layout. Main content has to be either html page or a module page
            if (!main.getPageConfig(activity).html.equals("")) {
                // try to show html
                htmlpage = true;
                main.prepareHtmlPage(activity);

                // The base URL is the API URL resolved for an empty path, so relative links in the
                // html resolve against it.
                String url = RequestUrlBuilder.resolveApiUrl(activity, "");
                main.getHtmlWebView(activity).loadDataWithBaseURL(url, main.getPageConfig(activity).html, "text/html", "utf-8", "");
            }
            else {
                // try to show a module page
                htmlpage = true;
                
                // check background color
                if (main.getPageConfig(activity).modulePage.backgroundColor != 0) {
                    // 0 means unset, as in ModulePageLoader.
                    main.getModuleContainer(activity).setBackgroundColor(main.getPageConfig(activity).modulePage.backgroundColor);
                }
                // check background image
                if (main.getPageConfig(activity).modulePage.backgroundImage != null && !main.getPageConfig(activity).modulePage.backgroundImage.equals("")) {
                    new IconFetchTask(activity, main.getModuleContainer(activity), main.getPageConfig(activity).modulePage.backgroundImage).execute();
                }
                // This branch repeats ModulePageLoader.run, so a change to one usually belongs in
                // both.
                ImageUtils.log("addModulePage           2");
                // add module layout
                if (main.getModuleBuilder(activity).addModulePage(main.getPageConfig(activity).modulePage, null)) {
                    // if successful, show it
                    main.getModuleContainer(activity).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.splash).setVisibility(View.GONE);
                    activity.findViewById(R.id.logoview).setVisibility(View.GONE);
                    activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
                    
                    main.setContentReady(true);
                    main.setLoading(activity, false);
                }
            }
        }
        else {
            // not html - load content layout using an adapter
            // over the menu items

            // create an array adapter for menu
            GridListAdapter adapter;
            // menuStyle 0 selects the image-and-text grid. Any other value selects the list, which
            // also shows ItemComment.
            if (main.getPageConfig(activity).menuStyle == 0) {
                adapter = new GridListAdapter(activity, main.getMenuItems(activity),
                        R.layout.griditem, new String[] {
                                "ItemImage", "ItemText"
                        }, new int[] {
                                R.id.ItemImage, R.id.ItemText
                        });
                // Only one of the grid and the list is visible at a time.
                main.getMenuList(activity).setVisibility(View.GONE);
                main.getMenuGrid(activity).setVisibility(View.VISIBLE);
                // bind adapter to grid view
                main.getMenuGrid(activity).setAdapter(adapter);

                main.getMenuGrid(activity)
                        .setOnItemClickListener(new ListItemClickListener2(activity));
            }
            else {
                // create an array adapter for menu
                adapter = new GridListAdapter(activity, main.getMenuItems(activity),
                        R.layout.mainlistitem, new String[] {
                                "ItemImage", "ItemText", "ItemComment"
                        }, new int[] {
                                R.id.listicon,
                                R.id.title, R.id.summary
                        });

                main.getMenuGrid(activity).setVisibility(View.GONE);
                main.getMenuList(activity).setVisibility(View.VISIBLE);
                // bind adapter to list view
                main.getMenuList(activity).setAdapter(adapter);

                main.getMenuList(activity)
                        .setOnItemClickListener(new ListItemClickListener2(activity));
            }
        }
        
        // The footer gets one column per footer item. With no items the footer grid is hidden
        // instead.
        if (main.getFooterItems(activity).size()>0) {
            // set grid number based on number of items
            main.getFooterGrid(activity).setNumColumns(main.getFooterItems(activity).size());

            // determine grid column width
            int width = activity.getWindowManager().getDefaultDisplay().getWidth();
            int numcolumns = main.getFooterItems(activity).size();
            int columnWidth;

            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            // Column width depends on screen width. Up to 320 px gives 60, up to 480 gives (width
            // - 40) / 4 (480 px gives 110), and wider screens get 120.
            if (dm.widthPixels <= 320) {
                columnWidth = 60;
            }
            else if (dm.widthPixels <= 480) {
                columnWidth = (dm.widthPixels - 40) / 4;
            }
            else {
                columnWidth = 120;
            }

            main.getFooterGrid(activity).setColumnWidth(columnWidth);
            
            // create an array adapter for menu
            if (main.getFooterAdapter(activity)==null) {
                // The adapter, click listener and background tasks are created only while no
                // footer adapter exists. Later runs reuse it and start no new tasks.
                main.setFooterAdapter(activity, new IconGridAdapter(activity, activity, main.getFooterItems(activity)));
                
                // bind adapter to grid view
                main.getFooterGrid(activity).setAdapter(main.getFooterAdapter(activity));
                
                main.getFooterGrid(activity).setOnItemClickListener(new ListItemClickListener2(activity));

                // add the cart count view if applicable
                if (main.isCartEnabled(activity)) {
                    main.setCartCountTask(activity, new CartCountTask(activity, null, main.getFooterAdapter(activity), false));
                    // executeOnExecutor needs API 11. The task runs on the shared AsyncTask
                    // thread pool.
                    if (Build.VERSION.SDK_INT >= 11) {
                        main.getCartCountTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                    else {
                        main.getCartCountTask(activity).execute();
                    }
                }
                
                // start the login check only if login hasn't yet been handled
                if (!MyApplication.loginHandled) {
                    // loginHandled is a static field, so once it is set no later run starts this
                    // check.
                    main.setLoginCheckTask(activity, new LoginCheckTask(activity));
                    if (Build.VERSION.SDK_INT >= 11) {
                        main.getLoginCheckTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                    else {
                        main.getLoginCheckTask(activity).execute();
                    }
                }
            }
        }
        else {
            main.getFooterGrid(activity).setVisibility(View.GONE);
        }

        // no html or module page was shown: show the menu layout,
        // hide the splash screen and show the footer
        if (!htmlpage) {
            // Reached only for the menu layout, since the module page branch also sets htmlpage.
            activity.findViewById(R.id.mainlayout).setBackgroundResource(R.drawable.mainbg);
            activity.findViewById(R.id.splash).setVisibility(View.GONE);
            activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
        }

        // Runs on every path, including a failed addModulePage, so content is marked ready even
        // when no page was shown.
        main.setContentReady(true);
        main.setLoading(activity, false);
    }
}
