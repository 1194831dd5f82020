/*
 * Connects the registration form's layout views to the fields of an AddRegisterActivity and routes
 * their events back to it. bind is called with the finder, the activity and the view source. It
 * looks up each id, casts the view into the matching field, and attaches listeners as it goes.
 * Nine clickable rows and buttons get debounced listeners that all call the single target.onClick.
 * The grid gets an item listener that passes only the position to target.onItemClick. unbind
 * clears the same fields so the activity stops holding the views.
 */
package com.fenmevio.activity.register;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenmevio.R;

/**
 * Generic over T so a subclass of the activity can use this binder. Every bound field and both
 * handler methods must be reachable from this package, because they are assigned and called
 * directly.
 */
public class AddRegisterActivity$$ViewBinder<T extends AddRegisterActivity> implements ButterKnife.ViewBinder<T> { 
    /**
     * Runs the lookups in a fixed sequence and stops at the first id the layout lacks. Any field
     * after that point is left unassigned.
     */
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) { 
      // One local is reused for every lookup. Each setOnClickListener call therefore attaches to
      // the view found just before it, so a lookup and its listener must stay next to each other.
      View view; 
      // findRequiredView fails instead of returning null when the id is absent. The quoted text
      // names the field in that failure, and castView uses the same text when the view has the
      // wrong type.
      view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"); 
      target.mTitleBar = finder.castView(view, R.id.titleBar, "field 'mTitleBar'"); 
      view = finder.findRequiredView(source, R.id.register_name, "field 'mRegisterNameBtn'"); 
      target.mRegisterNameBtn = finder.castView(view, R.id.register_name, "field 'mRegisterNameBtn'"); 
      view = finder.findRequiredView(source, R.id.name, "field 'mEtName'"); 
      target.mEtName = finder.castView(view, R.id.name, "field 'mEtName'"); 
      view = finder.findRequiredView(source, R.id.age, "field 'mEtAge'"); 
      target.mEtAge = finder.castView(view, R.id.age, "field 'mEtAge'"); 
      // This description names both the field and the handler because the same view supplies both.
      // The cast line below names only the field.
      view = finder.findRequiredView(source, R.id.register_sex, "field 'mRegisterSexBtn' and method 'onClick'"); 
      target.mRegisterSexBtn = finder.castView(view, R.id.register_sex, "field 'mRegisterSexBtn'"); 
      // The Butter Knife debouncing listener ignores a repeat click that arrives before the
      // previous one has been handled. This keeps a double tap from opening two pickers or
      // screens.
      view.setOnClickListener(new DebouncingOnClickListener() { 
        @Override 
        public void doClick(View p0) { 
          // Every click listener forwards to the same target.onClick, which tells the sources
          // apart by view id. Adding a clickable view here therefore also needs a matching case in
          // that switch.
          target.onClick(p0); 
        } 
      }); 
      view = finder.findRequiredView(source, R.id.sex, "field 'mTvSex'"); 
      target.mTvSex = finder.castView(view, R.id.sex, "field 'mTvSex'"); 
      view = finder.findRequiredView(source, R.id.register_jobType, "field 'mRegisterJobTypeBtn' and method 'onClick'"); 
      target.mRegisterJobTypeBtn = finder.castView(view, R.id.register_jobType, "field 'mRegisterJobTypeBtn'"); 
      view.setOnClickListener(new DebouncingOnClickListener() { 
        @Override 
        public void doClick(View p0) { 
          target.onClick(p0); 
        } 
      }); 
      view = finder.findRequiredView(source, R.id.jobType, "field 'mTvJobType'"); 
      target.mTvJobType = finder.castView(view, R.id.jobType, "field 'mTvJobType'"); 
      view = finder.findRequiredView(source, R.id.register_date, "field 'mRegisterDateBtn' and method 'onClick'"); 
      target.mRegisterDateBtn = finder.castView(view, R.id.register_date, "field 'mRegisterDateBtn'"); 
      view.setOnClickListener(new DebouncingOnClickListener() { 
        @Override 
        public void doClick(View p0) { 
          target.onClick(p0); 
        } 
      }); 
      // The place row is bound as a field only and gets no listener, so tapping it does nothing
      // beyond what the row's own EditText does.
      view = finder.findRequiredView(source, R.id.register_place, "field 'mRegisterPlace'"); 
      target.mRegisterPlace = finder.castView(view, R.id.register_place, "field 'mRegisterPlace'"); 
      view = finder.findRequiredView(source, R.id.place, "field 'mTvPlace'"); 
      target.mTvPlace = finder.castView(view, R.id.place, "field 'mTvPlace'"); 
      view = finder.findRequiredView(source, R.id.date, "field 'mTvDate'"); 
      target.mTvDate = finder.castView(view, R.id.date, "field 'mTvDate'"); 
      view = finder.findRequiredView(source, R.id.register_idCard, "field 'mRegisterIdCardBtn'"); 
      target.mRegisterIdCardBtn = finder.castView(view, R.id.register_idCard, "field 'mRegisterIdCardBtn'"); 
      view = finder.findRequiredView(source, R.id.idCard, "field 'mEtIdCard'"); 
      target.mEtIdCard = finder.castView(view, R.id.idCard, "field 'mEtIdCard'"); 
      view = finder.findRequiredView(source, R.id.register_workType, "field 'mRegisterWorkTypeBtn' and method 'onClick'"); 
      target.mRegisterWorkTypeBtn = finder.castView(view, R.id.register_workType, "field 'mRegisterWorkTypeBtn'"); 
      view.setOnClickListener(new DebouncingOnClickListener() { 
        @Override 
        public void doClick(View p0) { 
          target.onClick(p0); 
        } 
      }); 
      view = finder.findRequiredView(source, R.id.workType, "field 'mTvWorkType'"); 
      target.mTvWorkType = finder.castView(view, R.id.workType, "field 'mTvWorkType'"); 
      view = finder.findRequiredView(source, R.id.register_team, "field 'mRegisterTeamBtn' and method 'onClick'"); 
      target.mRegisterTeamBtn = finder.castView(view, R.id.register_team, "field 'mRegisterTeamBtn'"); 
      view.setOnClickListener(new DebouncingOnClickListener() { 
        @Override 
        public void doClick(View p0) { 
          target.onClick(p0); 
        } 
      }); 
      view = finder.findRequiredView(source, R.id.team, "field 'mTvTeam'"); 
      target.mTvTeam = finder.castView(view, R.id.team, "field 'mTvTeam'"); 
      view = finder.findRequiredView(source, R.id.jobNum, "field 'mEtJobNum'"); 
      target.mEtJobNum = finder.castView(view, R.id.jobNum, "field 'mEtJobNum'"); 
      view = finder.findRequiredView(source, R.id.remark, "field 'mEtRemark'"); 
      target.mEtRemark = finder.castView(view, R.id.remark, "field 'mEtRemark'"); 
      view = finder.findRequiredView(source, R.id.person_img, "field 'mPersonIv' and method 'onClick'"); 
      target.mPersonIv = finder.castView(view, R.id.person_img, "field 'mPersonIv'"); 
      view.setOnClickListener(new DebouncingOnClickListener() { 
        @Override 
        public void doClick(View p0) { 
          target.onClick(p0); 
        } 
      }); 
      // The grid is bound as a field and then given an item-click listener through the AdapterView
      // cast, not a debounced click listener.
      view = finder.findRequiredView(source, R.id.gridView, "field 'mGridView' and method 'onItemClick'"); 
      target.mGridView = finder.castView(view, R.id.gridView, "field 'mGridView'"); 
      ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() { 
        @Override 
        public void onItemClick( 
          AdapterView<?> p0, 
          View p1, 
          int p2, 
          long p3 
        ) { 
          // Only the position is forwarded; the parent, the row view and the row id are dropped.
          // onItemClick compares this position with the attachment list size.
          target.onItemClick(p2); 
        } 
      }); 
      view = finder.findRequiredView(source, R.id.delBtn, "field 'delBtn' and method 'onClick'"); 
      target.delBtn = finder.castView(view, R.id.delBtn, "field 'delBtn'"); 
      view.setOnClickListener(new DebouncingOnClickListener() { 
        @Override 
        public void doClick(View p0) { 
          target.onClick(p0); 
        } 
      }); 
      view = finder.findRequiredView(source, R.id.cameraBtn, "field 'cameraBtn' and method 'onClick'"); 
      target.cameraBtn = finder.castView(view, R.id.cameraBtn, "field 'cameraBtn'"); 
      view.setOnClickListener(new DebouncingOnClickListener() { 
        @Override 
        public void doClick(View p0) { 
          target.onClick(p0); 
        } 
      }); 
      view = finder.findRequiredView(source, R.id.status, "field 'status'"); 
      target.status = finder.castView(view, R.id.status, "field 'status'"); 
      view = finder.findRequiredView(source, R.id.register_status, "field 'registerStatus' and method 'onClick'"); 
      target.registerStatus = finder.castView(view, R.id.register_status, "field 'registerStatus'"); 
      view.setOnClickListener(new DebouncingOnClickListener() { 
        @Override 
        public void doClick(View p0) { 
          target.onClick(p0); 
        } 
      }); 
    } 
    /**
     * Sets the same 26 fields back to null. It does not remove the listeners installed in bind;
     * they stay on the views.
     */
    @Override public void unbind(T target) { 
      target.mTitleBar = null; 
      target.mRegisterNameBtn = null; 
      target.mEtName = null; 
      target.mEtAge = null; 
      target.mRegisterSexBtn = null; 
      target.mTvSex = null; 
      target.mRegisterJobTypeBtn = null; 
      target.mTvJobType = null; 
      target.mRegisterDateBtn = null; 
      target.mRegisterPlace = null; 
      target.mTvPlace = null; 
      target.mTvDate = null; 
      target.mRegisterIdCardBtn = null; 
      target.mEtIdCard = null; 
      target.mRegisterWorkTypeBtn = null; 
      target.mTvWorkType = null; 
      target.mRegisterTeamBtn = null; 
      target.mTvTeam = null; 
      target.mEtJobNum = null; 
      target.mEtRemark = null; 
      target.mPersonIv = null; 
      target.mGridView = null; 
      target.delBtn = null; 
      target.cameraBtn = null; 
      target.status = null; 
      target.registerStatus = null; 
    } 
  }
