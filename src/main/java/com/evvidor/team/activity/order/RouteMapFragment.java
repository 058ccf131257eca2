/*
 * Shows an order's destination on a Google map as an ETA pin with a bouncing shadow, and moves a
 * driver dot along a driving route fetched in the background. showEta must run first, because it
 * sets origin and centerTarget, and updateDriverPosition does nothing without origin. updateRoute
 * fetches a path that etaRunnable walks at two seconds per point. Both repeating runnables share
 * one main-thread Handler, are gated by pinAnimating and routeRunning, and are reposted in
 * onResume and removed in onPause. The pin icon is a bitmap snapshot of an inflated layout, so
 * each text change has to be recaptured into the marker.
 */
package com.evvidor.team.activity.order;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.Property;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evvidor.team.R;
import com.evvidor.team.activity.order.map.DirectionsApi;
import com.evvidor.team.activity.order.map.LatLngInterpolator;
import com.evvidor.team.utility.DimensionUtils;
import com.evvidor.team.utility.FontLoader;
import com.evvidor.team.utility.RegexSpanReplacer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class RouteMapFragment
  extends SupportMapFragment
  implements OnMapReadyCallback
{
  Activity activity;
  private int etaValueSize;
  Handler handler;
  Runnable etaRunnable;
  /**
   * True while a fetched path is being walked. onResume and onPause repost or remove etaRunnable
   * only when it is set, and onDestroy clears it.
   */
  boolean routeRunning;
  public MapReadyListener mapReadyListener;
  private GoogleMap map;
  private Runnable pinAnimation;
  boolean pinAnimating;
  Marker pinMarker;
  Marker shadowMarker;
  Marker carMarker;
  LatLng currentPosition;
  LatLng targetPosition;
  private RouteTask routeTask;
  ObjectAnimator moveAnimator;
  private boolean resumed;
  private LatLng origin;
  /**
   * Map point 100 screen pixels above origin; centring the camera there keeps the pin below the
   * middle of the view.
   */
  LatLng centerTarget;
  private Projection projection;
  private ImageView etaPinImage;
  private TextView etaPinText;
  private TextView etaPinValue;
  private TextView etaPinTextMin;
  /**
   * lastZoom starts at -1, far below any zoom fitCircle gives for street-scale distances, so the
   * first fit triggers a camera animation.
   */
  private float lastZoom = -1.0F;
  private float zoomTarget = -1.0F;
  int routeIndex = 0;
  /**
   * Set once the pin and shadow markers exist. After that, showEta moves them instead of adding
   * more, and setEtaText does nothing before it.
   */
  private boolean pinsAdded = false;
  private boolean driverMarkerAdded = false;
  /**
   * Layout inflated with no parent and never shown; captureView lays it out and snapshots it as
   * the pin icon.
   */
  private View pinView;
  
  /**
   * Requests the map asynchronously, so map stays null until onMapReady, then inflates the pin
   * layout and gives its labels the light typeface.
   */
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.activity = getActivity();
    this.handler = new Handler();
    getMapAsync(this);
    this.pinAnimating = false;
    this.routeRunning = false;
    this.etaValueSize = ((int)getResources().getDimension(R.dimen.eta_pin_value_size));
    this.pinView = ((LayoutInflater)this.activity.getSystemService("layout_inflater"))
    .inflate(R.layout.custom_order_anim_pin, null);
    this.etaPinImage = ((ImageView)this.pinView.findViewById(R.id.eta_pin));
    this.etaPinText = ((TextView)this.pinView.findViewById(R.id.eta_pin_text));
    this.etaPinValue = ((TextView)this.pinView.findViewById(R.id.eta_pin_value));
    this.etaPinTextMin = ((TextView)this.pinView.findViewById(R.id.eta_pin_text_min));
    this.etaPinText.setTypeface(FontLoader.getLightTypeface(this.activity));
    this.etaPinValue.setTypeface(FontLoader.getLightTypeface(this.activity));
    this.etaPinTextMin.setTypeface(FontLoader.getLightTypeface(this.activity));
  }

  
  public final void onActivityCreated(Bundle bundle) {
    super.onActivityCreated(bundle);
  }

  
  /**
   * Sets resumed so updateRoute accepts new targets, and restarts whichever runnables were active
   * when the fragment paused.
   */
  public final void onResume() {
    super.onResume();
    this.resumed = true;
    if ((this.handler != null) &&
      (this.pinAnimating)) {
      this.handler.post(this.pinAnimation);
    }
    if ((this.handler != null) &&
      (this.routeRunning)) {
      this.handler.post(this.etaRunnable);
    }
  }

  
  /**
   * Removes the runnables but keeps their flags set, which is what lets onResume restart them.
   */
  public final void onPause() {
    super.onPause();
    this.resumed = false;
    if ((this.pinAnimating) &&
      (this.handler != null)) {
      this.handler.removeCallbacks(this.pinAnimation);
    }
    if ((this.routeRunning) &&
      (this.handler != null)) {
      this.handler.removeCallbacks(this.etaRunnable);
    }
  }

  
  public final void onDestroy() {
    super.onDestroy();
    if (this.map != null) {
      this.map.clear();
    }
    this.pinAnimating = false;
    this.routeRunning = false;
  }

  
  public final void onDetach() {
    super.onDetach();
  }

  
  /**
   * All gestures are disabled, so only this class moves the camera. The listener is told only if
   * it was set before the map finished loading.
   */
  public final void onMapReady(GoogleMap googlemap) {
    this.map = googlemap;
    this.map.setMapType(1);
    this.map.getUiSettings().setAllGesturesEnabled(false);
    if (this.mapReadyListener != null) {
      this.mapReadyListener.onReady();
    }
  }
  
  /**
   * The bottom padding leaves a visible strip as tall as the status bar, the action bar and the
   * empty scroll area together. With a 1920 px screen, a 72 px status bar, a 600 px scroll area
   * and a 168 px action bar, the padding is 1920 - 840 = 1080 px, so the map centres in the top
   * 840 px.
   */
  public final void adjustCameraPadding() {
    int statusBarHeightId = this.getResources().getIdentifier("status_bar_height",
      "dimen", "android");
    float statusBarHeight = 0.0F;
    if (statusBarHeightId > 0) {
     statusBarHeight = this.getResources().getDimensionPixelSize(statusBarHeightId);
   }
    float scrollHeight = this.getResources().getDimension(R.dimen.order_scroll_empty_height);
    float actionBarHeight = 0.0F;
    // getActionBar returns null when the activity has no action bar; the catch then leaves the
    // height at 0.
    try {
      actionBarHeight = this.activity.getActionBar().getHeight();
    } catch (NullPointerException ignored){}
    
    int paddingBottom = (int)(statusBarHeight + scrollHeight + actionBarHeight);
    paddingBottom = DimensionUtils.getScreenHeight(this.activity) - paddingBottom;
    
    if (this.isAdded()) {
      this.map.setPadding(0, 0, 0, paddingBottom);
    }
  }

  /**
   * Snapshots an unattached view into a bitmap. The view is measured and laid out to the screen
   * size, then drawn onto a Canvas over a bitmap of its measured size. Returns null when layout
   * gives the view no width or height.
   */
  private static Bitmap captureView(Context context, View view) {
    DisplayMetrics metrics = new DisplayMetrics();
    ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    view.measure(metrics.widthPixels, metrics.heightPixels);
    view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
    view.setDrawingCacheEnabled(true);
    if (view.getWidth() <= 0 || view.getHeight() <= 0) {
      return null;
    }
    view.buildDrawingCache();
    int measuredWidth = view.getMeasuredWidth();
    int measuredHeight = view.getMeasuredHeight();
    Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
    // The scaled copy has the same size as its source and is the bitmap drawn into; the source is
    // recycled at once.
    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, measuredWidth, measuredHeight, true);
    bitmap.recycle();
    view.draw(new Canvas(scaledBitmap));
    view.setDrawingCacheEnabled(false);
    return scaledBitmap;
  }

  
  /**
   * Places the destination pin at the user's coordinates and restarts its bounce. isInPrepState
   * shows value as a number with a minutes label, otherwise as plain text, and showClockPin picks
   * the success background.
   */
  public final void showEta(double userLat, double userLng, boolean isInPrepState, String value,
                            boolean showClockPin)
  {
    this.origin = new LatLng(userLat, userLng);
    // The camera first centres on origin so the projection can turn it into a screen point, then
    // recentres on centerTarget at the same zoom.
    this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(this.origin, 13.8F));
    this.projection = this.map.getProjection();
    Point fromUserPoint = this.projection.toScreenLocation(this.origin);
    fromUserPoint.offset(0, -100);
    this.centerTarget = this.projection.fromScreenLocation(fromUserPoint);
    this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(this.centerTarget, 13.8F));
    map.setOnMarkerClickListener(null);
    if (showClockPin) {
      this.etaPinImage.setBackgroundResource(R.drawable.eta_pin_success);
    } else {
      this.etaPinImage.setBackgroundResource(R.drawable.eta_pin);
    }
    if (isInPrepState) {
      this.etaPinValue.setText(value);
      this.etaPinValue.setVisibility(View.VISIBLE);
      this.etaPinTextMin.setVisibility(View.VISIBLE);
      this.etaPinText.setVisibility(View.GONE);
    } else {
      this.etaPinText.setText(value);
      this.etaPinText.setVisibility(View.VISIBLE);
      this.etaPinTextMin.setVisibility(View.GONE);
      this.etaPinValue.setVisibility(View.GONE);
    }
    // Markers are added only once; later calls move them, recapture the pin icon and restart the
    // animation.
    if (!this.pinsAdded && this.map != null) {
      this.pinMarker = this.map.addMarker(new MarkerOptions()
          .position(this.origin)
          .icon(BitmapDescriptorFactory.fromBitmap(
                  captureView(this.activity, this.pinView))));
      this.shadowMarker = this.map.addMarker(new MarkerOptions()
          .anchor(0.5F, 0.5F)
          .position(this.origin)
          .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_shadow)));
      this.pinsAdded = true;
    } else if (this.pinsAdded) {
      this.pinMarker.setPosition(this.origin);
      this.pinMarker.setIcon(BitmapDescriptorFactory.fromBitmap(
          captureView(this.activity, this.pinView)));
      this.shadowMarker.setPosition(this.origin);
    }
    // start, the interpolator and the shadow bitmap are captured by the runnable and stay fixed
    // until the next showEta replaces it.
    long start = SystemClock.uptimeMillis();
    final CycleInterpolator interpolator = new CycleInterpolator(3.0F);
    final Bitmap bitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.pin_shadow);
    final int shadowBitmapWidth = bitmap.getWidth();
    final int shadowBitmapHeight = bitmap.getHeight();
    
    if (this.pinAnimation != null) {
      this.handler.removeCallbacks(this.pinAnimation);
    }
    this.pinAnimating = true;
    this.pinAnimation = new Runnable() {
      public final void run() {
        if (!pinAnimating) {
          return;
        }
        long elapsed = SystemClock.uptimeMillis() - start;
        // CycleInterpolator(3) returns sin(6·π·input), so t runs three sine cycles over the first
        // 10 s and keeps cycling after that, since the input is not clamped. scaleFactor maps t
        // from -1..1 to 0..1; at elapsed 0, t = 0 and scaleFactor = 0.5.
        float t = interpolator.getInterpolation((float)elapsed / 10000.0F);
        float scaleFactor = (t + 1.0F) / 2.0F;
        // The anchor's y goes from 1.0 at scaleFactor 0 to 0.905 at scaleFactor 1, shifting the
        // pin image by up to 9.5% of its height.
        pinMarker.setAnchor(0.5F, 1.0F - 0.095F * scaleFactor);
        // The shadow width grows from 1.0 to 1.5 times the bitmap width; a 40 px shadow becomes 50
        // px at scaleFactor 0.5, and its height is unchanged.
        int scaledBitmapWidth = (int)(((double)(scaleFactor) / 2.0D + 1.0D) * shadowBitmapWidth);
        WeakReference weakBitmap = new WeakReference(
            Bitmap.createScaledBitmap(bitmap, scaledBitmapWidth, shadowBitmapHeight, false));
        try {
          shadowMarker.setIcon(BitmapDescriptorFactory.fromBitmap((Bitmap) weakBitmap.get()));
        } catch (NullPointerException e) {
        } catch (IllegalArgumentException e) {
        }
        // A sine never exceeds 1, so scaleFactor is at most 1 and this reposts every 16 ms until
        // pinAnimating is cleared or onPause removes the callback.
        if (scaleFactor <= 1.0D) {
          handler.postDelayed(this, 16L);
        }
      }
    };
    this.handler.post(this.pinAnimation);
  }

  
  /**
   * Writes a time string into the pin's number label and recaptures the marker icon. Null is
   * treated as empty, and nothing happens before showEta has added the pins.
   */
  public final void setEtaText(String timeLeftString) {
    if (timeLeftString == null) {
      timeLeftString = "";
    }
    if (this.pinsAdded) {
      SpannableString time = new SpannableString(timeLeftString);
      time.setSpan(new AbsoluteSizeSpan(this.etaValueSize), 0, 
        timeLeftString.length(), 18);
      CharSequence concat = TextUtils.concat(new CharSequence[] { time });
      Matcher matcher = Pattern.compile("-").matcher(concat);
      // Each hyphen in the spanned text becomes an en dash, so "5-10" shows as "5–10".
      concat = new RegexSpanReplacer(concat, matcher, "\u2013").replaceAll();
      timeLeftString.replace("-", "\u2013");
      this.etaPinValue.setText(concat);
      // The marker shows a bitmap rather than the view, so the new label appears only after this
      // recapture.
      if (this.pinMarker != null) {
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(
            captureView(this.activity, this.pinView));
        if (icon != null) {
          try {
            this.pinMarker.setIcon(icon);
          } catch (IllegalArgumentException e) {
            this.pinMarker = this.map.addMarker(new MarkerOptions()
            .position(this.origin)
            .icon(BitmapDescriptorFactory.fromBitmap(
                    captureView(this.activity, this.pinView))));
          }
        }
      }
    }
  }

  
  /**
   * Switches the pin to the success background with all labels hidden, then removes the driver
   * dot.
   */
  public final void showArrived() {
    if (this.pinMarker != null) {
      this.etaPinImage.setBackgroundResource(R.drawable.eta_pin_success);
      this.etaPinText.setVisibility(View.GONE);
      this.etaPinValue.setVisibility(View.GONE);
      this.etaPinTextMin.setVisibility(View.GONE);
      this.pinMarker.setIcon(BitmapDescriptorFactory.fromBitmap(
          captureView(this.activity, this.pinView)));
    }
    if (this.carMarker != null) {
      this.carMarker.remove();
    }
  }

  
  /**
   * Places the driver dot and fits the zoom around the pin; does nothing until map and origin are
   * set. Current and target both become this point, so a later updateRoute to the same point
   * fetches nothing.
   */
  public final void updateDriverPosition(Double lat, Double lng) {
    if ((this.map != null) && (this.origin != null)) {
      this.currentPosition = new LatLng(lat, lng);
      this.targetPosition = this.currentPosition;
      if (!this.driverMarkerAdded) {
        this.carMarker = this.map.addMarker(new MarkerOptions()
        .position(this.currentPosition)
        .anchor(0.5F, 0.5F)
        .icon(BitmapDescriptorFactory.fromResource(R.drawable.m_dot)));
        this.driverMarkerAdded = true;
      } else {
        this.carMarker.setPosition(this.currentPosition);
      }
      fitCircle(this.origin);
      animateCameraTo(this.origin);
    }
  }

  
  /**
   * Fetches a driving route from currentPosition to the new target, and walks the dot along it
   * once the route arrives. Calls made while paused are ignored, and a target equal to
   * currentPosition only cancels a pending fetch.
   */
  public final void updateRoute(Double newTargetLat, Double newTargetLng) {
    if (!this.resumed) {
      return;
    }
    this.targetPosition = new LatLng(newTargetLat, newTargetLng);
    if ((this.currentPosition != null) && 
      (this.currentPosition.latitude == this.targetPosition.latitude) && 
      (this.currentPosition.longitude == this.targetPosition.longitude)) {
      if (this.routeTask != null) {
        this.routeTask.cancel(true);
      }
      return;
    }
    // Cancelling a running animator also calls its onAnimationEnd, which posts etaRunnable again.
    // Removing callbacks after the cancel drops that post, so the old path stops.
    if (this.moveAnimator != null) {
      this.moveAnimator.cancel();
    }
    if (this.handler != null) {
      this.handler.removeCallbacks(this.etaRunnable);
    }
    Map<String, String> metrics = new HashMap();
    metrics.put("directions_mode", "driving");
    if ((this.routeTask != null) && (!this.routeTask.isCancelled())) {
      this.routeTask.cancel(true);
    }
    this.routeTask = new RouteTask();
    this.routeTask.execute(new Map[] { metrics });
  }
  
  /**
   * Sets zoomTarget so that a circle centred on to and reaching the car marker fits on screen:
   * zoom = 16 - log2(distance·2/√3 / 250), capped at 16.5. For 433 m, 433·2/√3 ≈ 500, which gives
   * scale 2 and zoom 15. Needs carMarker to exist.
   */
  private void fitCircle(LatLng to) {
    Circle circle = null;
    
    float[] distance = new float[1];
    Location.distanceBetween(to.latitude,
        to.longitude, 
        this.carMarker.getPosition().latitude,
        this.carMarker.getPosition().longitude,
        distance);
    circle = this.map.addCircle(new CircleOptions()
    .center(to)
    .radius(distance[0])
    .strokeColor(0));
    circle.setVisible(false);
    if (circle != null) {
      // zoom level at which a circle reaching the car fits on screen
      double radius = circle.getRadius();
      circle.remove();
      radius = radius * 2.0D / Math.sqrt(3.0D);
      double scale = radius / 250.0D;
      this.zoomTarget = ((float)(16.0D - Math.log(scale) / Math.log(2.0D)));
    }
    // Short distances give high zooms: 100 m gives about 17.1, which is capped to 16.5. A zero
    // distance gives log(0) = -∞ and an infinite zoom, which is also capped.
    if (this.zoomTarget > 16.5F) {
      this.zoomTarget = 16.5F;
    }
  }
  
  /**
   * Animates only when zoomTarget differs from the last requested zoom, so repeated fits at the
   * same distance leave the camera still.
   */
  final void animateCameraTo(LatLng to) {
    if (this.zoomTarget != this.lastZoom) {
      this.map.animateCamera(CameraUpdateFactory.newLatLngZoom(to, this.zoomTarget),
          new GoogleMap.CancelableCallback() {
        public final void onFinish() {
          // The zoom changed the projection, so centerTarget is recomputed as the point 100 px
          // above origin at the new scale.
          RouteMapFragment.this.projection = 
              RouteMapFragment.this.map.getProjection();
          Point fromUserPoint = RouteMapFragment.this.projection
              .toScreenLocation(RouteMapFragment.this.origin);
          fromUserPoint.offset(0, -100);
          RouteMapFragment.this.centerTarget = RouteMapFragment.this.projection
              .fromScreenLocation(fromUserPoint);
        }

        public final void onCancel() {
        }
      });
      // Recorded when the animation is requested rather than when it finishes, so a cancelled
      // animation still counts as done.
      this.lastZoom = this.zoomTarget;
    }
  }
  
  /**
   * Fetches and parses a route off the main thread, then starts etaRunnable on the resulting path;
   * requestRoute sets error and onPostExecute reads it.
   */
  public final class RouteTask extends AsyncTask {
    private Exception error;
    
    protected final Object doInBackground(Object[] params) {
      return requestRoute((Map[]) params);
    }

    public final void onPostExecute(Object pathObj) {
      final ArrayList<LatLng> path = (ArrayList) pathObj;
      // On failure requestRoute returns null and sets error, so this return comes before path is
      // used.
      if (this.error != null) {
        return;
      }
      RouteMapFragment.this.routeIndex = 0;
      // An empty path, such as a response with no steps, starts nothing and leaves routeRunning as
      // it was.
      if (RouteMapFragment.this.routeIndex >= path.size()) {
        return;
      }
      RouteMapFragment.this.routeRunning = true;
      final RouteMapFragment fragment = RouteMapFragment.this;
      
      
      // Each run animates the dot to the point at routeIndex. The animator's end callback advances
      // the index and posts this runnable again, so points are visited one at a time for two
      // seconds each; a 10-point path takes about 20 s.
      fragment.etaRunnable = new Runnable() {
        public final void run() {
          if (!fragment.routeRunning) {
            return;
          }
          if (fragment.routeIndex < path.size())
          {
            LatLng nextPosition  = path.get(fragment.routeIndex);
            LatLngInterpolator interpolator = new LatLngInterpolator.LinearRouteInterpolator();
            // Ignores startValue and interpolates from fragment.currentPosition, which
            // onAnimationEnd updates after each step.
            TypeEvaluator evaluator = new TypeEvaluator() {
              public final Object evaluate(float fraction, Object startValue, Object endValue) {
                LatLng newPosition  = (LatLng) endValue;
                return interpolator.interpolate(fraction, fragment.currentPosition, newPosition);
              }
            };
            Animator.AnimatorListener listener = new Animator.AnimatorListener() {
              public final void onAnimationCancel(Animator animation) {
              }
              
              public final void onAnimationEnd(Animator animation) {
                fragment.currentPosition = fragment.carMarker.getPosition();
                if ((fragment.centerTarget != null) && (!fragment.activity.isFinishing())) {
                  fragment.fitCircle(fragment.centerTarget);
                  fragment.animateCameraTo(fragment.centerTarget);
                  fragment.routeIndex += 1;
                  if ((fragment.handler != null) && (fragment.routeRunning)) {
                    fragment.handler.post(fragment.etaRunnable);
                  }
                }
              }
              
              public final void onAnimationRepeat(Animator animation) {
              }
              
              public final void onAnimationStart(Animator animation) {
              }
            };
            Property<Marker, LatLng> property = Property.of(Marker.class, LatLng.class, "position");
            int animationDuration = 2000;
            fragment.moveAnimator =  ObjectAnimator.ofObject(fragment.carMarker, property, evaluator, new LatLng[] { nextPosition });
            fragment.moveAnimator.addListener(listener);
            fragment.moveAnimator.setDuration(animationDuration);
            fragment.moveAnimator.start();
          }
          else {
            // Past the last point the dot counts as arrived at the target, so a later updateRoute
            // to that same target fetches nothing.
            fragment.currentPosition = fragment.targetPosition;
          }
        }
      };
      RouteMapFragment.this.handler.post(RouteMapFragment.this.etaRunnable);
    }
    
    public final void onPreExecute() {
    }

    /**
     * Builds the path from the XML directions response: each step adds its start location, every
     * decoded polyline point, then its end location. Two steps with three polyline points each
     * give 2 × (1 + 3 + 1) = 10 points. Any exception during the fetch or parsing is stored in
     * error, and null is returned.
     */
    private ArrayList<LatLng> requestRoute(Map<String,String>[] metricsArray) {
      Map<String,String> metrics = metricsArray[0];
      try {
        new DirectionsApi();
        Document doc = DirectionsApi.fetchDirections(RouteMapFragment.this.currentPosition, 
          RouteMapFragment.this.targetPosition, metrics.get("directions_mode"));
        
        ArrayList<LatLng> path = new ArrayList();
        
        NodeList segmentList = doc.getElementsByTagName("step");
        if (segmentList.getLength() <= 0) {
          return path;
        }
        for (int segmentCounter = 0; segmentCounter < segmentList.getLength(); segmentCounter++) {
          Node currentSegment = segmentList.item(segmentCounter);
          NodeList segmentElements = currentSegment.getChildNodes();
          
          Node startLocationNode = segmentElements.item(DirectionsApi.indexOfNode(segmentElements, "start_location"));
          NodeList startLocationElements = startLocationNode.getChildNodes();
          Node startLatNode = startLocationElements.item(DirectionsApi.indexOfNode(startLocationElements, "lat"));
          double startLat = Double.parseDouble(startLatNode.getTextContent());
          Node startLngNode = startLocationElements.item(DirectionsApi.indexOfNode(startLocationElements, "lng"));
          double startLng = Double.parseDouble(startLngNode.getTextContent());
          path.add(new LatLng(startLat, startLng));


          Node polylineNode = segmentElements.item(DirectionsApi.indexOfNode(segmentElements, "polyline"));
          NodeList polyElements = polylineNode.getChildNodes();
          Node pointsNode = polyElements.item(DirectionsApi.indexOfNode(polyElements, "points"));
          String encodedPoints = pointsNode.getTextContent();
          ArrayList<LatLng> pointList = DirectionsApi.decodePolyline(encodedPoints);


          for (int i = 0; i < pointList.size(); i++) {
            path.add(new LatLng(pointList.get(i).latitude, pointList.get(i).longitude));
          }


          Node endLocationNode = segmentElements.item(DirectionsApi.indexOfNode(segmentElements, "end_location"));
          NodeList endLocationElements = endLocationNode.getChildNodes();
          Node endLatNode = endLocationElements.item(DirectionsApi.indexOfNode(endLocationElements, "lat"));
          double endLat = Double.parseDouble(endLatNode.getTextContent());
          Node endLngNode = endLocationElements.item(DirectionsApi.indexOfNode(endLocationElements, "lng"));
          double endLng = Double.parseDouble(endLngNode .getTextContent());
          path.add(new LatLng(endLat, endLng));
        }
        return path;
      }
      catch (Exception e) {
        this.error = e;
      }return null;
    }
  }
  
  /**
   * Implemented by the host to learn when onMapReady has stored the map, after which
   * adjustCameraPadding and showEta can use it.
   */
  public static abstract interface MapReadyListener {
    public abstract void onReady();
  }
}
