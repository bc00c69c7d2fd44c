package cn.zenrito.server;

import com.alibaba.fastjson.JSONObject;
import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.IntFunction;
import java.util.stream.Collectors;

/**
 * Comments on videos and on courses, which are videos too (seed/comments.json): the paged list of a
 * video's or course's comments (newest first, each marked as liked by and deletable by the caller),
 * posting one, liking one, and deleting one's own. A video's commentCount is the number of its comments here.
 */
final class Comments {
    public static final class Comment {
        public int commentId;
        public int videoId;
        public int userId;
        public String content;
        public int likeCount;
        public String creationDate;
        public Set<Integer> likedBy = new HashSet<>();
    }

    private static final Comparator<Comment> NEWEST = Comparator.comparing((Comment c) -> c.creationDate)
            .thenComparingInt(c -> c.commentId).reversed();

    private final Accounts accounts;
    private final Experts experts;
    private final Videos videos;
    private final List<Comment> comments = StubServer.seed("seed/comments.json", Comment.class);

    Comments(Accounts accounts, Experts experts, Videos videos) {
        this.accounts = accounts;
        this.experts = experts;
        this.videos = videos;
        comments.forEach(c -> videos.commented(c.videoId, 1));
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        register(endpoints, "/app/video/", "videoId", videos::video, "视频不存在");
        register(endpoints, "/app/course/", "courseId", videos::course, "课程不存在");
        endpoints.put("/app/video/changeCommentLike", call -> {
            Accounts.User user = accounts.signedIn(call);
            boolean like = call.args.getBooleanValue("isLike");
            synchronized (this) {
                Comment comment = comment(call);
                if (like ? comment.likedBy.add(user.userId) : comment.likedBy.remove(user.userId)) {
                    comment.likeCount += like ? 1 : -1;
                }
                return comment.likeCount;
            }
        });
    }

    /**
     * The list, save and delete endpoints under a prefix: of videos (argument videoId) or of courses
     * (courseId), which are videos too (Courses), so both keep their comments here.
     */
    private void register(Map<String, StubServer.Endpoint> endpoints, String prefix, String key,
            IntFunction<Videos.Video> find, String missing) {
        endpoints.put(prefix + "queryCommentList", call -> {
            // Without a video: the caller's own comments on videos (his 留言 list), which he may delete.
            boolean own = call.number(key, 0) == 0 && key.equals("videoId");
            Accounts.User user = own ? accounts.signedIn(call) : accounts.user(call);
            int videoId = own ? 0 : video(call, key, find, missing);
            List<Comment> found;
            synchronized (this) {
                found = comments.stream().filter(c -> own ? c.userId == user.userId && isVideo(c.videoId) : c.videoId == videoId)
                        .sorted(NEWEST).collect(Collectors.toList());
            }
            JSONObject page = new JSONObject(true);
            page.put("total", found.size());
            page.put("data", StubServer.page(found, call.number("pageNumber", 1), call.number("pageSize", 20)).stream()
                    .map(c -> row(call, c, user)).collect(Collectors.toList()));
            return page;
        });
        endpoints.put(prefix + "saveComment", call -> {
            Accounts.User user = accounts.signedIn(call);
            Comment comment = new Comment();
            comment.videoId = video(call, key, find, missing);
            comment.content = Objects.toString(call.string("content"), "").trim();
            if (comment.content.isEmpty()) {
                throw new StubServer.Failure(-1, "请输入您要评价的内容");
            }
            comment.userId = user.userId;
            comment.creationDate = LocalDateTime.now().format(Lives.TIME);
            synchronized (this) {
                comment.commentId = comments.stream().mapToInt(c -> c.commentId).max().orElse(0) + 1;
                comments.add(comment);
            }
            videos.commented(comment.videoId, 1);
            return comment.commentId;
        });
        endpoints.put(prefix + "deleteComment", call -> {
            Accounts.User user = accounts.signedIn(call);
            Comment comment;
            synchronized (this) {
                comment = comment(call);
                if (find.apply(comment.videoId) == null) {
                    throw new StubServer.Failure(-1, "评论不存在");
                }
                if (comment.userId != user.userId) {
                    throw new StubServer.Failure(-1, "只能删除自己的评论");
                }
                comments.remove(comment);
            }
            videos.commented(comment.videoId, -1);
            return true;
        });
    }

    /** Whether the id is a short video's (not a course's, nor deleted). */
    private boolean isVideo(int videoId) {
        Videos.Video video = videos.video(videoId);
        return video != null && video.courseType == 0;
    }

    /** The id (argument key) of the video or course commented on, which must exist. */
    private static int video(StubServer.Call call, String key, IntFunction<Videos.Video> find, String missing)
            throws StubServer.Failure {
        int videoId = call.number(key, 0);
        if (find.apply(videoId) == null) {
            throw new StubServer.Failure(-1, missing);
        }
        return videoId;
    }

    private Comment comment(StubServer.Call call) throws StubServer.Failure {
        int commentId = call.number("commentId", 0);
        return comments.stream().filter(c -> c.commentId == commentId).findFirst()
                .orElseThrow(() -> new StubServer.Failure(-1, "评论不存在"));
    }

    /** A comment as VideoEvasModel.DataBean reads it: its author, and whether the caller likes it and may delete it. */
    private JSONObject row(StubServer.Call call, Comment comment, Accounts.User caller) {
        Accounts.User author = accounts.find(comment.userId);
        Experts.Expert expert = experts.expert(comment.userId);
        String avatar = author == null ? "" : Objects.toString(author.avatarUrl, "");
        if (avatar.isEmpty() && expert != null) {
            avatar = expert.avatarUrl;
        }
        JSONObject row = new JSONObject(true);
        synchronized (this) {
            row.put("commentId", comment.commentId);
            row.put("videoId", comment.videoId);
            row.put("content", comment.content);
            row.put("creationDate", comment.creationDate);
            row.put("likeCount", comment.likeCount);
            row.put("isLike", caller != null && comment.likedBy.contains(caller.userId));
            row.put("isIdDelete", caller != null && caller.userId == comment.userId);
        }
        row.put("userId", comment.userId);
        row.put("userName", author == null ? "" : author.name);
        row.put("userAvatarUrl", call.url(avatar));
        row.put("userType", author == null ? Map.of("code", 10, "desc", "普通用户") : author.type);
        return row;
    }
}
