// The page side of the app's JS bridge. FeatureConfig.getInjects puts this file before the
// features' functions, which it installs on window.taltevo. Native code answers through
// taltevo$callback.on(cbId, result, error, autoGc) (browser/JsContext) and hands JSON text over
// through taltevo.string2json (launch data, results).
// A call with an answer: taltevo.name({cbId: taltevo$callback.add(function (result, error) {...}),
// arg: {...}}).
(function (w) {
    var t = w.taltevo = w.taltevo || {};

    t.string2json = function (text) {
        if (typeof text !== 'string') {
            return text;
        }
        try {
            return JSON.parse(text);
        } catch (e) {
            return null;
        }
    };

    if (w.taltevo$callback) {
        return;
    }
    var callbacks = {};
    var nextId = 1;
    w.taltevo$callback = {
        // Keeps fn and returns the id to send as "cbId".
        add: function (fn) {
            var id = nextId++;
            callbacks[id] = fn;
            return id;
        },
        // autoGc: the call is done, its callback is dropped.
        on: function (id, result, error, autoGc) {
            var fn = callbacks[id];
            if (autoGc) {
                delete callbacks[id];
            }
            if (typeof fn === 'function') {
                fn(result, error);
            }
        }
    };
})(window);
