/*
 * Plum browser script, loaded at the end of template-bootstrap.html. The server-written HTML calls
 * _plum_post(componentId, tag, event[, eventParameter]). Each call fills the hidden _plum_* fields
 * that PlumForm reads and posts the whole form, multipart, to the page URL, one post at a time.
 * The view changes come back in the answer (PULL) or over STOMP (PUSH).
 * Page data, written by WebPageView: <body data-plum-push-topic data-plum-sync-mode
 * data-plum-active-element> and the hidden field _plum_view_version.
 */
(function () {
  // SockJS and STOMP come from webjars, relative to the page like plumresources/.
  var SOCKJS_URL = 'webjars/sockjs-client/1.5.1/sockjs.min.js';
  var STOMP_URL = 'webjars/stomp-websocket/2.3.4/stomp.min.js';
  var STOMP_ENDPOINT = 'hello';
  var ACK_DESTINATION = '/app/pushAck';
  var FOCUSABLE = 'input:not([type=hidden]),select,textarea,button,a[href]';

  var form = document.getElementById('plum-form');
  var content = document.getElementById('plum-content');
  var mode = document.body.getAttribute('data-plum-sync-mode');
  var queue = [];
  var busy = false;
  var connecting = false;
  // Containers left by removed children, where the appends that follow them go.
  var slots = [];

  function field(name) {
    return document.getElementById(name);
  }

  // The component holding the focus: the nearest element with an id inside the content.
  function activeComponentId() {
    var el = document.activeElement;
    if (!el || !content.contains(el)) {
      return '';
    }
    while (el !== content && !el.id) {
      el = el.parentNode;
    }
    return el === content ? '' : el.id;
  }

  // Focuses the element or the first focusable one inside it; no element means blur.
  function focus(el) {
    if (!el) {
      if (document.activeElement) {
        document.activeElement.blur();
      }
      return;
    }
    var target = el.matches(FOCUSABLE) ? el : el.querySelector(FOCUSABLE);
    if (target) {
      target.focus();
    }
  }

  function leave(url) {
    busy = true;
    if (url) {
      location.href = url;
    } else {
      location.reload();
    }
  }

  function slotFor(parent) {
    for (var i = 0; i < slots.length; i++) {
      if (parent.contains(slots[i])) {
        return slots.splice(i, 1)[0];
      }
    }
    return parent;
  }

  // Applies a ViewChange list in order; it ends with update_version.
  function applyChanges(changes) {
    try {
      if (changes.length && String(changes[0].baseVersion) !== field('_plum_view_version').value) {
        leave();
        return;
      }
      slots = [];
      for (var i = 0; i < changes.length; i++) {
        var change = changes[i];
        // The root component's id may be empty (REPEATABLE ids): its element is the content's child.
        var el = change.id ? document.getElementById(change.id)
            : change.action === 'focus' ? null : content.firstElementChild;
        if (change.action === 'replace') {
          el.outerHTML = change.content;
        } else if (change.action === 'remove') {
          // A container without id wraps the children; a component's own element has one.
          if (!el.parentNode.id) {
            slots.push(el.parentNode);
          }
          el.parentNode.removeChild(el);
        } else if (change.action === 'append') {
          slotFor(el).insertAdjacentHTML('beforeend', change.content);
        } else if (change.action === 'focus') {
          focus(el);
        } else if (change.action === 'update_version') {
          field('_plum_view_version').value = change.newVersion;
        }
      }
    } catch (e) {
      // The page no longer matches the server's view.
      console.error(e);
      leave();
    }
  }

  function answered(xhr) {
    if (xhr.status === 200 && xhr.responseText) {
      var answer = JSON.parse(xhr.responseText);
      if (answer.result === 'SESSION_EXPIRED' || answer.result === 'VIEW_VERSION_MISMATCH') {
        leave();
      } else if (answer.action === 'redirect') {
        leave(answer.redirectUrl);
      } else if (answer.viewChanges) {
        applyChanges(answer.viewChanges);
      }
    } else if (xhr.status === 200 || xhr.status === 404) {
      // An empty answer, or the session is lost.
      leave();
    } else {
      alert(xhr.responseText || 'The server cannot be reached.');
    }
  }

  function next() {
    if (busy || connecting || !queue.length) {
      return;
    }
    busy = true;
    var post = queue.shift();
    field('_plum_component_id').value = post[0];
    field('_plum_tag').value = post[1];
    field('_plum_event').value = post[2];
    field('_plum_event_parameter').value = post[3];
    field('_plum_active_component_id').value = post[4];
    var xhr = new XMLHttpRequest();
    xhr.open('POST', location.pathname);
    xhr.onloadend = function () {
      busy = false;
      try {
        answered(xhr);
      } catch (e) {
        console.error(e);
        leave();
      }
      next();
    };
    xhr.send(new FormData(form));
  }

  window._plum_post = function (componentId, tag, event, eventParameter) {
    queue.push([componentId, tag, event, eventParameter || '', activeComponentId()]);
    next();
  };

  function load(src, done) {
    var script = document.createElement('script');
    script.src = src;
    script.onload = done;
    script.onerror = connected;
    document.head.appendChild(script);
  }

  function connected() {
    connecting = false;
    next();
  }

  // Posts wait until the topic is subscribed, or the server would push to nobody.
  function connect() {
    var client = Stomp.over(new SockJS(new URL(STOMP_ENDPOINT, location.href).href));
    client.debug = null;
    client.connect({}, function () {
      client.subscribe(document.body.getAttribute('data-plum-push-topic'), function (message) {
        var push = JSON.parse(message.body);
        applyChanges(push.data);
        client.send(ACK_DESTINATION, {'content-type': 'application/json'},
            JSON.stringify({id: push.id}));
      });
      connected();
    }, connected);
  }

  if (mode === 'PUSH') {
    connecting = true;
    load(SOCKJS_URL, function () {
      load(STOMP_URL, connect);
    });
  }
  var active = document.body.getAttribute('data-plum-active-element');
  if (active) {
    focus(document.getElementById(active));
  }
})();
