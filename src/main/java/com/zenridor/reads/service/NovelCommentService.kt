/*
 * Declares no methods; CommentPresenter and CommentDetailPresenter receive it through field
 * injection.
 */
package com.zenridor.reads.service

interface NovelCommentService
