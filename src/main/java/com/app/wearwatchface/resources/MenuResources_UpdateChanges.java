/*
 * Builds and attaches one watchface's settings-menu panel, which holds an auto-update toggle
 * button, a send-to-wear block and a force-feedback info line. The constructor runs the whole
 * setup in a fixed order. It inflates the layout, finds the views, wraps them in ViewBuilder
 * objects for sizes, margins and text sizes, and applies theme typefaces, colours, shadows and
 * backgrounds from the AppLookAndFeelHandler instance. It then appends the panel to the showcase's
 * dynamic menu container. The toggle's state travels in a TagAutoUpdation set as the button's tag.
 * The send-to-wear container carries the watchface id in its own tag, and preferences decide
 * whether the feedback line and lock are shown.
 */
package com.app.wearwatchface.resources;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.wearwatchface.R;
import com.app.wearwatchface.handler.AlertDialogHandler;
import com.app.wearwatchface.handler.AppLookAndFeelHandler;
import com.app.wearwatchface.handler.AppPreferenceManagerHandler;
import com.app.wearwatchface.handler.AppUIDrawableHandler;
import com.app.wearwatchface.handler.KeysStringHandler;
import com.app.wearwatchface.handler.UIHandler;
import com.app.wearwatchface.handler.WearDataHandler;
import com.app.wearwatchface.handler.WearFeatureHandler;
import com.app.wearwatchface.helper.AppUtilsFunc;
import com.app.wearwatchface.keys.KeysInteger;
import com.app.wearwatchface.model.TagAutoUpdation;
import com.gc.module.uibuilder.ViewBuilder;
import com.module.utilityfunctionlib.UtilsGeneral;

/**
 * All work happens in the constructor, so each instance builds and attaches a new panel at once;
 * creating two instances for the same watchface id adds two panels to the same container.
 */
public class MenuResources_UpdateChanges {
    /**
     * Copied from the showcase resources and cast to Activity in two click handlers and in
     * setLookAndFeel, so it must really be an Activity.
     */
    Context context;
    ViewGroup parentRootView;
    /**
     * Inflated with no parent, so the layout's own root layout_* attributes are ignored and the
     * view gets the container's default layout params when it is added.
     */
    View rootView;
    /**
     * Wraps rootView only after it has been added to the container, so the root already has the
     * layout params the container gave it when its top margin is set.
     */
    ViewBuilder rootView_builder;

    /**
     * Source of the context, the dynamic menu container, the dialog resources and the view block
     * listener handed to every dialog and wear call in this panel.
     */
    WatchShowCaseResources _WatchShowCaseResources;

    /**
     * Appears in three view tags (panel, feedback text, send container) and is the key for the
     * stored auto-update status read in setLookAndFeel.
     */
    long watchface_id;


    /*****
     * Variables
     ***********/
    double ROPE_SIZE_INCREASE_RATIO = 1.3;

    /**
     * <p>
     * Constructor to initialise
     * </p>
     * ***************************************************
     */
    public MenuResources_UpdateChanges(WatchShowCaseResources _WatchShowCaseResources, ViewGroup parentRootView, long watchface_id)
    {

        super();
        this.parentRootView = parentRootView;
        this._WatchShowCaseResources = _WatchShowCaseResources;
        this.watchface_id = watchface_id;


        // Must be set before the inflate call below, which gets the LayoutInflater from this
        // context.
        this.context = this._WatchShowCaseResources.context;
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.template_fragment_watchface_setting_menu_updation, null);

        // The order matters. Every later step reads the view fields found here. Builders must
        // exist before the size, margin and text-size calls. The click listener must be registered
        // before the constructor may call performClick.
        initResources();
        initClickListner();
        initViewFocusListner();
        initViewBuilder();
        renderViewBuilder();
        setTextSizes();
        setTextViewTypeFaces();

        // Besides theming, this step attaches the TagAutoUpdation to the toggle button when a
        // btn_choice theme exists; the getTag read further down relies on it having run first.
        setLookAndFeel();


        // The tag is the menu-options prefix followed by the id and a literal "1"; for id 42 the
        // suffix is "421".
        rootView.setTag(KeysStringHandler.getInstance().TAG_MENUOPTIONS + watchface_id + "1");

        // The panel becomes visible here; all views are already sized and themed, but the feedback
        // text and visibility are still adjusted below.
        _WatchShowCaseResources.container_fragment_watchface_setting_dynamic_menu.addView(rootView);
        rootView_builder = new ViewBuilder(rootView, UIHandler.getUIBuilderInstance(context));
        rootView_builder.marginTop(70);

        // The tag is the force-info key plus the watchface id, with no separator, so each panel's
        // feedback line gets its own tag.
        txt_updation_sendwear_force_feedback_info.setTag(KeysStringHandler.getInstance().KEY_TAG_WATCHFACE_TEXT_FEEDBACK_FORCE_INFO + watchface_id);
        // The current force-feedback counter from preferences is formatted into the string
        // resource, so the text shows the remaining count at construction time only.
        txt_updation_sendwear_force_feedback_info.setText(String.format(context.getResources().getString(R.string.txt_autoupdation_force_feedback_message), AppPreferenceManagerHandler.getForceFeedbackCounter(context)));


        // The value is null when setLookAndFeel skipped its btn_choice branch, so every later use
        // must check for null first.
        TagAutoUpdation _autoUpdation = (TagAutoUpdation) btn_fragment_watchface_setting_menu_updation_instantchange.getTag();
        // The info line is shown only when all three preference and config checks pass: the
        // watchface has run successfully, feedback has not been given, and a force-on-auto-update
        // feedback dialog type exists.
        if (AppPreferenceManagerHandler.getSuccessfullyRunWatchfaceStatus(context) && !AppPreferenceManagerHandler.getFeedbackStatus(context) && AppUtilsFunc.checkIfFeedbackDialogTypeExistByType(KeysInteger.KEY_FEEDBACK_DIALOG_TYPE_FORCE_ON_AUTOUPDATE)) {
            txt_updation_sendwear_force_feedback_info.setVisibility(View.VISIBLE);
            // The 120 top margin sits on the info text in this branch; the else branch moves it to
            // the send-to-wear block instead.
            txt_updation_sendwear_force_feedback_info_builder.marginTop(120);
            txt_updation_sendwear_force_feedback_info_builder.marginBottom(15);

            // Once the counter reaches zero or below, the lock image is shown. For example, a
            // counter of 0 with a stored status of 101 shows the lock and triggers one click on
            // the toggle.
            if (AppPreferenceManagerHandler.getForceFeedbackCounter(context) <= 0) {
                img_auto_update_lock.setBackgroundDrawable(AppUIDrawableHandler.getLockImage_Black(context, false));
                img_auto_update_lock.setVisibility(View.VISIBLE);
                // 101 = auto update on; without a btn_choice style the button has no tag
                if (_autoUpdation != null && _autoUpdation.auto_updation_status == 101) {
                    // performClick runs the listener set in initClickListner synchronously, so
                    // changeAutoUpdateButton is invoked exactly as if the user had tapped the
                    // button.
                    btn_fragment_watchface_setting_menu_updation_instantchange.performClick();
                }
            }
        } else {
            txt_updation_sendwear_force_feedback_info.setVisibility(View.GONE);
            // When the feedback line is hidden, the send-to-wear block takes the 120 top margin,
            // and the info text stays GONE so it takes no space.
            full_container_fragment_watchface_setting_menu_updation_sendwear_builder.marginTop(120);


        }

    }

    /**
     * View Resources
     */
    public ImageView img_auto_update_lock;
    public ViewBuilder img_auto_update_lock_builder;

    public LinearLayout container_fragment_watchface_setting_menu_option_updatechange_body;

    public View full_container_fragment_watchface_setting_menu_updation_sendwear;
    public ViewBuilder full_container_fragment_watchface_setting_menu_updation_sendwear_builder;

    public View container_fragment_watchface_setting_menu_updation_header;
    public ViewBuilder container_fragment_watchface_setting_menu_updation_header_builder;

    public TextView txt_fragment_watchface_setting_menu_updation_header;
    public ViewBuilder txt_fragment_watchface_setting_menu_updation_header_builder;

    public View line_fragment_watchface_setting_menu_updation_header;
    public ViewBuilder line_fragment_watchface_setting_menu_updation_header_builder;

    public View container_fragment_watchface_setting_menu_updation_body;
    public ViewBuilder container_fragment_watchface_setting_menu_updation_body_builder;

    public Button btn_fragment_watchface_setting_menu_updation_instantchange;
    public ViewBuilder btn_fragment_watchface_setting_menu_updation_instantchange_builder;

    public View container_fragment_watchface_setting_menu_updation_sendwear;
    public ViewBuilder container_fragment_watchface_setting_menu_updation_sendwear_builder;

    public ImageView img_fragment_watchface_setting_updation_sendwear;
    public ViewBuilder img_fragment_watchface_setting_updation_sendwear_builder;

    public TextView txt_fragment_watchface_setting_updation_sendwear;
    public ViewBuilder txt_fragment_watchface_setting_updation_sendwear_builder;

    public View line_fragment_watchface_setting_updation_sendwear;
    public ViewBuilder line_fragment_watchface_setting_updation_sendwear_builder;

    public View line_fragment_watchface_setting_menu_updation_body;
    public ViewBuilder line_fragment_watchface_setting_menu_updation_body_builder;

    public ImageView img_fragment_watchface_setting_header_updation_rope_left;
    public ViewBuilder img_fragment_watchface_setting_header_updation_rope_left_builder;

    public ImageView img_fragment_watchface_setting_header_updation_rope_right;
    public ViewBuilder img_fragment_watchface_setting_header_updation_rope_right_builder;

    public TextView txt_updation_sendwear_force_feedback_info;
    public ViewBuilder txt_updation_sendwear_force_feedback_info_builder;

    /**
     * One instance per panel. setLookAndFeel fills it and stores it by reference as the toggle's
     * tag, and the constructor reads it back through getTag.
     */
    TagAutoUpdation _TagAutoUpdation = new TagAutoUpdation();

    /**
     * <p>
     * Init Resources
     * </p>
     * *************************************
     */
    private void initResources()
    {
        // Every lookup is on rootView, not the activity, so ids are resolved inside this panel's
        // own inflated layout. The casts assume the view types declared in the layout and throw
        // ClassCastException if they differ.
        img_auto_update_lock = (ImageView) rootView.findViewById(R.id.img_auto_update_lock);

        container_fragment_watchface_setting_menu_option_updatechange_body = (LinearLayout) rootView.findViewById(R.id.container_fragment_watchface_setting_menu_option_updatechange_body);
        full_container_fragment_watchface_setting_menu_updation_sendwear = rootView.findViewById(R.id.full_container_fragment_watchface_setting_menu_updation_sendwear);
        container_fragment_watchface_setting_menu_updation_header = rootView.findViewById(R.id.container_fragment_watchface_setting_menu_updation_header);
        txt_fragment_watchface_setting_menu_updation_header = (TextView) rootView.findViewById(R.id.txt_fragment_watchface_setting_menu_updation_header);
        line_fragment_watchface_setting_menu_updation_header = rootView.findViewById(R.id.line_fragment_watchface_setting_menu_updation_header);
        container_fragment_watchface_setting_menu_updation_body = rootView.findViewById(R.id.container_fragment_watchface_setting_menu_updation_body);
        btn_fragment_watchface_setting_menu_updation_instantchange = (Button) rootView.findViewById(R.id.btn_fragment_watchface_setting_menu_updation_instantchange);
        container_fragment_watchface_setting_menu_updation_sendwear = rootView.findViewById(R.id.container_fragment_watchface_setting_menu_updation_sendwear);
        img_fragment_watchface_setting_updation_sendwear = (ImageView) rootView.findViewById(R.id.img_fragment_watchface_setting_updation_sendwear);
        txt_fragment_watchface_setting_updation_sendwear = (TextView) rootView.findViewById(R.id.txt_fragment_watchface_setting_updation_sendwear);
        line_fragment_watchface_setting_updation_sendwear = rootView.findViewById(R.id.line_fragment_watchface_setting_updation_sendwear);
        line_fragment_watchface_setting_menu_updation_body = rootView.findViewById(R.id.line_fragment_watchface_setting_menu_updation_body);
        img_fragment_watchface_setting_header_updation_rope_left = (ImageView) rootView.findViewById(R.id.img_fragment_watchface_setting_header_updation_rope_left);
        img_fragment_watchface_setting_header_updation_rope_right = (ImageView) rootView.findViewById(R.id.img_fragment_watchface_setting_header_updation_rope_right);

        // All view fields stay null until this method runs, which is why it is the first init
        // step.
        txt_updation_sendwear_force_feedback_info = (TextView) rootView.findViewById(R.id.txt_updation_sendwear_force_feedback_info);

    }

    /**
     * <p>
     * Init Click Listener
     * </p>
     * *************************************
     */
    private void initClickListner()
    {
        // Tapping the feedback text opens the force-feedback dialog, using the default dialog
        // resources and the showcase's view block listener; context is cast to Activity here.
        txt_updation_sendwear_force_feedback_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                AlertDialogHandler.showForceFeedbackDialog((Activity) context, _WatchShowCaseResources._DialogResources._default_dialog_1_resources, _WatchShowCaseResources._IViewBlockListener);
            }
        });
        // The tapped view is passed as the Button itself, together with the dialog resources and
        // view block listener, so the handler acts on this panel's toggle.
        btn_fragment_watchface_setting_menu_updation_instantchange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                WearFeatureHandler.changeAutoUpdateButton(context, (Button) v, _WatchShowCaseResources._DialogResources, _WatchShowCaseResources._IViewBlockListener);
            }
        });

        // The tag is the prefix followed directly by the id, so with prefix P and id 42 the tag is
        // "P42". split then gives ["", "42"], and element [1] parses to 42.
        container_fragment_watchface_setting_menu_updation_sendwear.setTag(KeysStringHandler.getInstance().TAG_MENUOPTIONS_INSTANTCHANGE_BUTTONCONTAINER + watchface_id);
        container_fragment_watchface_setting_menu_updation_sendwear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // Any failure in the click handler lands in the catch and only prints a stack
                // trace, with nothing sent. Examples are an id too large for Integer.parseInt or a
                // tag without the prefix, which leaves no element [1].
                try {

                    // The watchface id is the part of the tag after the container prefix
                    WearDataHandler.sendWatchfaceSettingToWearAck(context, Integer.parseInt(v.getTag().toString().split(KeysStringHandler.getInstance().TAG_MENUOPTIONS_INSTANTCHANGE_BUTTONCONTAINER)[1]), _WatchShowCaseResources._DialogResources, _WatchShowCaseResources._IViewBlockListener);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * <p>
     * Init View Focus Listener
     * </p>
     * *************************************
     */
    private void initViewFocusListner()
    {

    }

    /**
     * <p>
     * Init View Builder View
     * </p>
     * *************************************
     */
    private void initViewBuilder()
    {
        // Each builder wraps one view with the UI builder instance that UIHandler returns for this
        // context; the builder fields are null until here, so renderViewBuilder and setTextSizes
        // must come after.
        img_auto_update_lock_builder = new ViewBuilder(img_auto_update_lock, UIHandler.getUIBuilderInstance(context));
        // The constructor uses this builder directly, not only renderViewBuilder, to set the
        // feedback text's top and bottom margins.
        txt_updation_sendwear_force_feedback_info_builder = new ViewBuilder(txt_updation_sendwear_force_feedback_info, UIHandler.getUIBuilderInstance(context));
        full_container_fragment_watchface_setting_menu_updation_sendwear_builder = new ViewBuilder(full_container_fragment_watchface_setting_menu_updation_sendwear, UIHandler.getUIBuilderInstance(context));
        container_fragment_watchface_setting_menu_updation_header_builder = new ViewBuilder(container_fragment_watchface_setting_menu_updation_header, UIHandler.getUIBuilderInstance(context));
        txt_fragment_watchface_setting_menu_updation_header_builder = new ViewBuilder(txt_fragment_watchface_setting_menu_updation_header, UIHandler.getUIBuilderInstance(context));
        line_fragment_watchface_setting_menu_updation_header_builder = new ViewBuilder(line_fragment_watchface_setting_menu_updation_header, UIHandler.getUIBuilderInstance(context));
        container_fragment_watchface_setting_menu_updation_body_builder = new ViewBuilder(container_fragment_watchface_setting_menu_updation_body, UIHandler.getUIBuilderInstance(context));
        btn_fragment_watchface_setting_menu_updation_instantchange_builder = new ViewBuilder(btn_fragment_watchface_setting_menu_updation_instantchange, UIHandler.getUIBuilderInstance(context));
        container_fragment_watchface_setting_menu_updation_sendwear_builder = new ViewBuilder(container_fragment_watchface_setting_menu_updation_sendwear, UIHandler.getUIBuilderInstance(context));
        img_fragment_watchface_setting_updation_sendwear_builder = new ViewBuilder(img_fragment_watchface_setting_updation_sendwear, UIHandler.getUIBuilderInstance(context));
        txt_fragment_watchface_setting_updation_sendwear_builder = new ViewBuilder(txt_fragment_watchface_setting_updation_sendwear, UIHandler.getUIBuilderInstance(context));
        line_fragment_watchface_setting_updation_sendwear_builder = new ViewBuilder(line_fragment_watchface_setting_updation_sendwear, UIHandler.getUIBuilderInstance(context));
        line_fragment_watchface_setting_menu_updation_body_builder = new ViewBuilder(line_fragment_watchface_setting_menu_updation_body, UIHandler.getUIBuilderInstance(context));
        img_fragment_watchface_setting_header_updation_rope_left_builder = new ViewBuilder(img_fragment_watchface_setting_header_updation_rope_left, UIHandler.getUIBuilderInstance(context));
        img_fragment_watchface_setting_header_updation_rope_right_builder = new ViewBuilder(img_fragment_watchface_setting_header_updation_rope_right, UIHandler.getUIBuilderInstance(context));

    }

    /**
     * <p>
     * Render View Builder Height And Width layout parameter by code
     * </p>
     * *************************************
     */

    private void renderViewBuilder()
    {
        // The lock icon is 43 wide by 53 high, with 15 right and bottom margins.
        img_auto_update_lock_builder.width(43);
        img_auto_update_lock_builder.height(53);
        img_auto_update_lock_builder.marginRight(15);
        img_auto_update_lock_builder.marginBottom(15);

        // Both ropes use the ratio-scaled size, 27 by 162, and the same 115 top margin; the left
        // rope's 415 right margin mirrors the right rope's 415 left margin.
        img_fragment_watchface_setting_header_updation_rope_left_builder.width((int) (21 * ROPE_SIZE_INCREASE_RATIO));
        img_fragment_watchface_setting_header_updation_rope_left_builder.height((int) (125 * ROPE_SIZE_INCREASE_RATIO));
        img_fragment_watchface_setting_header_updation_rope_left_builder.marginRight(415);
        img_fragment_watchface_setting_header_updation_rope_left_builder.marginTop(115);

        img_fragment_watchface_setting_header_updation_rope_right_builder.width((int) (21 * ROPE_SIZE_INCREASE_RATIO));
        img_fragment_watchface_setting_header_updation_rope_right_builder.height((int) (125 * ROPE_SIZE_INCREASE_RATIO));
        img_fragment_watchface_setting_header_updation_rope_right_builder.marginLeft(415);
        img_fragment_watchface_setting_header_updation_rope_right_builder.marginTop(115);

        // The header strip is 1000 by 180, and the body is wider at 1400 and sits 40 below it.
        container_fragment_watchface_setting_menu_updation_header_builder.width(1000);
        container_fragment_watchface_setting_menu_updation_header_builder.height(180);

        container_fragment_watchface_setting_menu_updation_body_builder.width(1400);
        container_fragment_watchface_setting_menu_updation_body_builder.marginTop(40);

        // The send-to-wear block is 950 by 180; its icon is 129 wide with a 30 left margin, and
        // its height is set through heightAsWidth(74).
        container_fragment_watchface_setting_menu_updation_sendwear_builder.width(950);
        container_fragment_watchface_setting_menu_updation_sendwear_builder.height(180);
        img_fragment_watchface_setting_updation_sendwear_builder.width(129);
        img_fragment_watchface_setting_updation_sendwear_builder.heightAsWidth(74);
        img_fragment_watchface_setting_updation_sendwear_builder.marginLeft(30);

        // The toggle button has the same height as the send-to-wear block, 180, at width 205 with
        // a 30 left margin.
        btn_fragment_watchface_setting_menu_updation_instantchange_builder.width(205);
        btn_fragment_watchface_setting_menu_updation_instantchange_builder.height(180);
        btn_fragment_watchface_setting_menu_updation_instantchange_builder.marginLeft(30);


        // This 80 bottom margin stays in both constructor branches; only the else branch in the
        // constructor adds a top margin to this block.
        full_container_fragment_watchface_setting_menu_updation_sendwear_builder.marginBottom(80);


        // The shadow-line heights come from the theme's shadow thickness. Each one is set only
        // when its theme entry exists; otherwise the line keeps the height from the layout. The
        // send-to-wear line also needs shadow_button to be non-null.
        if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear != null && AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.shadow_button != null) {
            line_fragment_watchface_setting_updation_sendwear_builder.height(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.shadow_button.shadow_thikhness);
        }

        // The heading shadow line height follows shadow_popup_heading, and the body line below
        // follows shadow_popup; the two are checked separately, so either one can be missing.
        if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).shadow_popup_heading != null) {
            line_fragment_watchface_setting_menu_updation_header_builder.height(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).shadow_popup_heading.shadow_thikhness);
        }
        if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).shadow_popup != null) {
            line_fragment_watchface_setting_menu_updation_body_builder.height(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).shadow_popup.shadow_thikhness);
        }


    }

    /**
     * <p>
     * Set Text Sizes
     * </p>
     * *************************************
     */

    private void setTextSizes()
    {
        // The feedback text and the send-to-wear label share size 65, the heading is larger at 70,
        // and the toggle button's label is smallest at 40.
        txt_updation_sendwear_force_feedback_info_builder.textSize(65);
        txt_fragment_watchface_setting_menu_updation_header_builder.textSize(70);
        txt_fragment_watchface_setting_updation_sendwear_builder.textSize(65);
        btn_fragment_watchface_setting_menu_updation_instantchange_builder.textSize(40);

    }

    /**
     * <p>
     * Set Text View Typefaces
     * </p>
     * *************************************
     */
    private void setTextViewTypeFaces()
    {
        // Each typeface is applied only when its theme entry is non-null; otherwise the view keeps
        // the typeface from the layout.
        if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_light != null) {
            txt_updation_sendwear_force_feedback_info.setTypeface(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_light.typeface_text);
        }

        if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear != null) {
            // The send-to-wear label takes the btn_send_to_wear typeface even when the colour
            // branch in setLookAndFeel falls back to btn_default colours.
            txt_fragment_watchface_setting_updation_sendwear.setTypeface(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.typeface_text);
        }

        if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_heading != null) {
            txt_fragment_watchface_setting_menu_updation_header.setTypeface(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_heading.typeface_text);

        }
        if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_choice != null) {
            // The toggle's typeface is set only with a btn_choice theme, the same condition under
            // which setLookAndFeel tags and initialises the button.
            btn_fragment_watchface_setting_menu_updation_instantchange.setTypeface(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_choice.typeface_text);
        }

    }

    /**
     * <p>
     * Set Images Res, Background, Shadow
     * </p>
     * *************************************
     */

    private void setLookAndFeel()
    {
        // Both ropes get their drawable from the same getRopeImage call, made once per rope.
        img_fragment_watchface_setting_header_updation_rope_left.setBackgroundDrawable(AppUIDrawableHandler.getRopeImage(context));
        img_fragment_watchface_setting_header_updation_rope_right.setBackgroundDrawable(AppUIDrawableHandler.getRopeImage(context));

        // Context is cast to Activity for the send-to-wear icon drawable.
        img_fragment_watchface_setting_updation_sendwear.setBackgroundDrawable(AppUIDrawableHandler.getSendWearImageDrawable((Activity) context));

        // The heading background is passed without a null check, unlike popup_background below, so
        // how a missing heading_background is handled is left to addHeadingBackground.
        AppUIDrawableHandler.addHeadingBackground(context, container_fragment_watchface_setting_menu_updation_header, AppLookAndFeelHandler.getAppLookAndFeelInstance(context).heading_background);
        if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).popup_background != null) {
            AppUIDrawableHandler.addPopupBackground(context, container_fragment_watchface_setting_menu_updation_body, AppLookAndFeelHandler.getAppLookAndFeelInstance(context).popup_background);
        }

        if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).shadow_popup_heading != null) {

            // shadow_color is passed straight to setBackgroundColor as a colour int, while text
            // colours further down go through convertStringToIntegerColor.
            line_fragment_watchface_setting_menu_updation_header.setBackgroundColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).shadow_popup_heading.shadow_color);
        }
        if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).shadow_popup != null) {
            line_fragment_watchface_setting_menu_updation_body.setBackgroundColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).shadow_popup.shadow_color);
        }

        if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_light != null) {
            // Text colour and shadow come from strings converted by convertStringToIntegerColor;
            // the shadow layer is set only when shadow_text exists, and then takes its radius, dx,
            // dy and converted colour.
            txt_updation_sendwear_force_feedback_info.setTextColor(UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_light.color_text));
            if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_light.shadow_text != null) {
                txt_updation_sendwear_force_feedback_info.setShadowLayer(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_light.shadow_text.shadow_radius, AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_light.shadow_text.shadow_dx, AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_light.shadow_text.shadow_dy, UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_light.shadow_text.shadow_color));
            }
        }
        if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_heading != null) {
            // The heading follows the same pattern with txt_info_heading: colour first, then a
            // shadow layer only if shadow_text is present.
            txt_fragment_watchface_setting_menu_updation_header.setTextColor(UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_heading.color_text));
            if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_heading.shadow_text != null) {
                txt_fragment_watchface_setting_menu_updation_header.setShadowLayer(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_heading.shadow_text.shadow_radius, AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_heading.shadow_text.shadow_dx, AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_heading.shadow_text.shadow_dy, UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_heading.shadow_text.shadow_color));
            }

        }

        // ////Send To Wear Button
        if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).txt_info_description_light != null) {
            // All send-to-wear styling sits inside the txt_info_description_light check. Without
            // that entry the block keeps its layout colours even if btn_send_to_wear exists. The
            // selector background is set only in the btn_send_to_wear branch, not in the
            // btn_default fallback.
            if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear != null) {
                container_fragment_watchface_setting_menu_updation_sendwear.setBackgroundDrawable(AppUIDrawableHandler.getRefereshButtonSelector(context));

                // The shadow-line colour is nested under button_text_info, so a theme with
                // shadow_button but no button_text_info leaves the line uncoloured even though
                // renderViewBuilder set its height.
                if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.button_text_info != null) {

                    if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.shadow_button != null) {
                        line_fragment_watchface_setting_updation_sendwear.setBackgroundColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.shadow_button.shadow_color);
                    }

                    txt_fragment_watchface_setting_updation_sendwear.setTextColor(UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.button_text_info.color_text));
                    if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.button_text_info.shadow_text != null) {
                        txt_fragment_watchface_setting_updation_sendwear.setShadowLayer(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.button_text_info.shadow_text.shadow_radius, AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.button_text_info.shadow_text.shadow_dx, AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.button_text_info.shadow_text.shadow_dy, UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_send_to_wear.button_text_info.shadow_text.shadow_color));
                    }
                }
            } else {
                // The fallback gives only the label btn_default's text colour and shadow; the
                // container background and shadow line stay as the layout defines them.
                if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default != null) {
                    if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info != null) {
                        txt_fragment_watchface_setting_updation_sendwear.setTextColor(UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.color_text));
                        if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text != null) {
                            txt_fragment_watchface_setting_updation_sendwear.setShadowLayer(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text.shadow_radius, AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text.shadow_dx, AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text.shadow_dy, UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text.shadow_color));
                        }
                    }
                }
            }
        }


        // ///Button
        if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_choice != null) {

            // Read stored auto update status: 101 = on, 102 = off
            if (AppPreferenceManagerHandler.getAutoUpdateStatusByWatchfaceID(context, watchface_id)) {
                // The stored boolean maps to 101 when on and 102 when off.
                _TagAutoUpdation.auto_updation_status = 101;
            } else {
                _TagAutoUpdation.auto_updation_status = 102;
            }
            // The tag also keeps the watchface id and a reference to this panel's send-to-wear
            // container, so code that reads the button's tag can reach both.
            _TagAutoUpdation.watchface_id = watchface_id;
            _TagAutoUpdation.container_fragment_watchface_setting_menu_updation_sendwear = container_fragment_watchface_setting_menu_updation_sendwear;
            // The tag is attached before initAutoUpdateButton runs, so the button it receives
            // already carries status and id; the constructor later reads this same object back.
            btn_fragment_watchface_setting_menu_updation_instantchange.setTag(_TagAutoUpdation);

            // Called only in the btn_choice branch, after the tag is set.
            WearFeatureHandler.initAutoUpdateButton(context, btn_fragment_watchface_setting_menu_updation_instantchange);

            if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_choice.button_text_info != null) {
                // Text colour and shadow come from btn_choice.button_text_info when present, using
                // the same conversion as the other labels.
                btn_fragment_watchface_setting_menu_updation_instantchange.setTextColor(UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_choice.button_text_info.color_text));
                if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_choice.button_text_info.shadow_text != null) {
                    btn_fragment_watchface_setting_menu_updation_instantchange.setShadowLayer(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_choice.button_text_info.shadow_text.shadow_radius, AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_choice.button_text_info.shadow_text.shadow_dx, AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_choice.button_text_info.shadow_text.shadow_dy, UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_choice.button_text_info.shadow_text.shadow_color));
                }
            }

        } else {
            // Without a btn_choice theme the button is never tagged or passed to
            // initAutoUpdateButton; only its text colour and shadow are taken from btn_default
            // when that entry exists.
            if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default != null) {
                if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info != null) {
                    btn_fragment_watchface_setting_menu_updation_instantchange.setTextColor(UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.color_text));
                    if (AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text != null) {
                        btn_fragment_watchface_setting_menu_updation_instantchange.setShadowLayer(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text.shadow_radius, AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text.shadow_dx, AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text.shadow_dy, UtilsGeneral.convertStringToIntegerColor(AppLookAndFeelHandler.getAppLookAndFeelInstance(context).btn_default.button_text_info.shadow_text.shadow_color));
                    }
                }
            }
        }

    }
}
