/*
 * Turns the answer that comes back on a Flutter BasicMessageChannel into an error report, and can
 * also fail on purpose with a ChannelUnavailableException for the named channel. The handler is
 * built with a channel name and an integer kind. reply checks the incoming message: a value that
 * is not a List is reported as a connection failure, and a List of two or more entries is read as
 * code, message and optional third value, then passed to CoroutineUtils.report as a
 * ChannelException. A List with fewer than two entries reports nothing. Every kind value takes the
 * same steps in reply.
 */
package unnamed

import io.flutter.plugin.common.BasicMessageChannel

/**
 * Implements BasicMessageChannel.Reply so the channel can call reply once the other side answers,
 * and ErrorThrower so callers can raise a channel failure; channelName goes into the
 * connection-failure text and into each ChannelUnavailableException, while kind picks the when
 * branch in both methods.
 */
class ChannelReplyHandler(val channelName: String, val kind: Int) :
  BasicMessageChannel.Reply<Any?>, ErrorThrower {

  /**
   * Accepts an owner as well, but hands only channelName and kind to the primary constructor, so
   * the owner is not kept as a property of the handler.
   */
  constructor(owner: ChannelOwner, channelName: String, kind: Int) : this(channelName, kind)

  /**
   * Never returns normally, so the Any return type lets a call stand where a value is expected
   * even though no value ever comes back.
   */
  override fun throwChannelError(): Any {
    // Kinds 6, 7 and 8 throw inside this when; any other kind, for example 0 or 28, matches no
    // case and reaches the throw after it, with the same exception type and channel name.
    when (kind) {
      6 -> throw ChannelUnavailableException(channelName)
      7 -> throw ChannelUnavailableException(channelName)
      8 -> throw ChannelUnavailableException(channelName)
    }

    // Fallback for every kind outside 6 to 8, so no kind value leaves this method without an
    // exception.
    throw ChannelUnavailableException(channelName)
  }

  /**
   * Called with the decoded answer from the other side of the channel. It returns nothing, so the
   * only way an error reaches the rest of the program is through CoroutineUtils.report; a success
   * answer simply leaves the method without a report.
   */
  override fun reply(message: Any?) {
    // Each numbered branch, 0 to 5 and 10 to 28, and the else branch run the same steps; kinds 6
    // to 9, values above 28 and negative values land in else.
    when (kind) {
      0 -> {
        // A null answer also fails this check, because null is not a List, so a missing reply is
        // reported as "channel-error" with empty details and the channel name in the message, for
        // example "Unable to establish connection on channel: 'foo'." when channelName is foo.
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          // The is-check above already guarantees a List here, so this cast cannot fail; the
          // element types stay unknown, which is why each entry is cast on its own below.
          val list = message as List<*>
          // A list of size 0 or 1 counts as success and nothing is reported; only two or more
          // entries form an error, so [] and ["only"] both pass silently.
          if (list.size > 1) {
            // The first two entries must be non-null Strings: an answer such as [404, "x"] throws
            // ClassCastException here instead of reporting, and a null first or second entry fails
            // the non-null cast as well.
            val code = list[0] as String
            val details = list[1] as String
            // getOrNull keeps a two-entry list valid: for ["bad-arg", "missing id"] this value is
            // null, while for ["bad-arg", "missing id", "trace"] it is "trace"; a non-String third
            // entry still fails the nullable cast.
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      // Kind 1 takes the same path as kind 0: a Map or a bare String answer, for instance, is not
      // a List and produces the channel-error report.
      1 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      2 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      3 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      4 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      5 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      // Nothing in this branch depends on the kind value itself, so the number only chooses which
      // copy of the shared steps runs.
      10 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      11 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      12 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      13 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      14 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      // For kind 15 a three-entry answer ["e", "m", "d"] is reported with "e", "m" and "d" handed
      // to ChannelException positionally in that order.
      15 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      16 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      17 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      18 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      19 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      20 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      // Entries past the third, as in ["e", "m", "d", "x"], are never read, here for kind 21 or in
      // any other branch.
      21 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      22 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      23 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      24 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      25 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      26 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      27 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      // Kind 28 is the highest value with its own case; 29 and above go to the else branch.
      28 -> {
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }

      else -> {
        // Reached by kinds with no case above, for example 7 or -1; throwChannelError gives 7 its
        // own case, but reply handles it only here.
        if (message !is List<*>) {
          CoroutineUtils.report(
            ChannelException(
              errorCode = "channel-error",
              errorMessage = "Unable to establish connection on channel: '${channelName}'.",
              errorDetails = ""))
        } else {
          val list = message as List<*>
          // Same size threshold as the numbered cases: exactly one entry, such as ["timeout"],
          // produces no report even though it holds a code.
          if (list.size > 1) {
            val code = list[0] as String
            val details = list[1] as String
            val error = list.getOrNull(2) as String?

            CoroutineUtils.report(ChannelException(code, details, error))
          }
        }
      }
    }
  }
}
